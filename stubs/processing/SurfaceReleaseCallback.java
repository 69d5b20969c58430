// Stands in for the camera library's release of a processor input.
package processing;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class SurfaceReleaseCallback implements functional.ValueSink {
    public final SurfaceTexture texture;
    public final Surface surface;

    // The input count goes down when the order ends (DeferredTask kind 7).
    public SurfaceReleaseCallback(GlFrameProcessor processor, app.camera.dispatch.SurfaceOrder order, SurfaceTexture texture, Surface surface) {
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object releasedSurface) {
        texture.release();
        surface.release();
    }
}
