/*
 * Checked exception carrying the message that explains a failed capture.
 */
package app.camera.dispatch;

/** Why a picture capture failed. */
public class CaptureError extends Exception {
    public CaptureError(String message) {
        super(message);
    }
}
