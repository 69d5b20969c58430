// Stands in for the camera library's release of a dual-stream processor input.
package dualprocessing;

public final class DualSurfaceReleaseCallback extends processing.SurfaceReleaseCallback {
    public final DualSurfaceProcessor processor;

    public DualSurfaceReleaseCallback(DualSurfaceProcessor processor, android.graphics.SurfaceTexture texture, android.view.Surface surface) {
        super(null, null, texture, surface);
        this.processor = processor;
    }

    // No order-end listener counts this input down, so the release does.
    @Override
    public void accept(Object releasedSurface) {
        super.accept(releasedSurface);
        processor.inputCount--;
    }
}
