// Stands in for the camera library's image analyzer; the host hands one in.
package B;

public interface M_2 {
}
