// Stands in for the URL launcher's error for a call that needs an activity when there is none.
package io.flutter.plugins.urllauncher;

public class NoActivityException extends RuntimeException {
    public NoActivityException() {
        super("No activity is available to launch the URL.");
    }
}
