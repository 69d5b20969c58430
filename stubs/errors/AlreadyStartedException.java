// Stands in for the scanner's error for a start while it runs.
package errors;

public class AlreadyStartedException extends Exception {
}
