// Stands in for the camera library's image analyzer; the host hands one in.
package usecase;

public interface Analyzer {
}
