// Stands in for the scanner's error for a camera that fails to open.
package errors;

public class CameraOpenException extends Exception {
}
