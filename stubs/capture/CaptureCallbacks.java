// Stands in for the camera library's set of app callbacks for one picture capture.
package capture;

import android.graphics.Bitmap;
import app.camera.dispatch.CapturedImage;
import java.util.concurrent.Executor;
import output.OutputTarget;

public class CaptureCallbacks {
    /** The app's in-memory callback; the app hands it in. */
    public interface InMemoryCallback {
        void onImage(CapturedImage image);

        void onBitmap(Bitmap bitmap);
    }

    public Executor executor;
    public OutputTarget delegate;
    public InMemoryCallback inMemory;
}
