// Stands in for the scanner's error when there is no camera.
package errors;

public class NoCameraException extends Exception {
}
