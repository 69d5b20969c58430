// Stands in for the camera library's processor output surface.
package processing;

import android.view.Surface;
import functional.ValueSink;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class OutputSurface {
    public final Surface surface;
    public final AtomicReference<ValueSink> listener = new AtomicReference<>();
    public Executor listenerExecutor;

    public OutputSurface(Surface surface) {
        this.surface = surface;
    }

    public Surface getSurface(Executor executor, ValueSink listener) {
        listenerExecutor = executor;
        this.listener.set(listener);
        return surface;
    }

    public void close() {
        listenerExecutor.execute(new app.camera.dispatch.CameraCallbackTask(this, 16, listener));
    }
}
