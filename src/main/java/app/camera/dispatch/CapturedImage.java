/*
 * Closing only sets a public flag, so callers and tests can check whether the image was released.
 */
package app.camera.dispatch;

/** A captured image that holds its buffer until it is closed. */
public class CapturedImage implements AutoCloseable {
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
