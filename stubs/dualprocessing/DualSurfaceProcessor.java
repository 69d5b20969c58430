// Stands in for the camera library's dual-stream surface processor, run on its GL thread.
package dualprocessing;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;
import core.GlExecutor;
import java.util.HashMap;
import java.util.Map;

public class DualSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final GlExecutor glExecutor = new GlExecutor();
    public final Handler glHandler = glExecutor.handler;
    public DualRenderer renderer = new DualRenderer();
    public final Map<processing.OutputSurface, Surface> outputSurfaces = new HashMap<>();
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;
    public int inputCount;

    public DualSurfaceProcessor() {
        glExecutor.execute(renderer::init);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        // Only latches the frame; CameraX's processor then draws it to its output surfaces.
        texture.updateTexImage();
    }
}
