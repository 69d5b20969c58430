// Stands in for the camera library's hand-off of an in-memory capture to the app's callback.
package capture;

import android.graphics.Bitmap;
import app.camera.dispatch.CapturedImage;

public class CallbackDispatch implements Runnable {
    public final CaptureCallbacks callbacks;
    public final Object value;
    public final int kind; // 0: a CapturedImage, 1: a Bitmap

    public CallbackDispatch(CaptureCallbacks callbacks, Object value, int kind) {
        this.callbacks = callbacks;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            callbacks.inMemory.onImage((CapturedImage) value);
        } else {
            callbacks.inMemory.onBitmap((Bitmap) value);
        }
    }
}
