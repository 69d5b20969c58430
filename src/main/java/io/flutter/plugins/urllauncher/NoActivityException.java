/*
 * Unchecked exception with a fixed message, for launching without an activity.
 */
package io.flutter.plugins.urllauncher;

/** Thrown by openUrl when no activity is set to launch from. */
public class NoActivityException extends RuntimeException {
    public NoActivityException() {
        super("No activity is available to launch the URL.");
    }
}
