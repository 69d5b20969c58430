// Stands in for the camera library's surface processor, run on its GL thread.
package processing;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;
import core.GlExecutor;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class GlFrameProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final GlExecutor glExecutor = new GlExecutor();
    public final Handler glHandler = glExecutor.handler;
    public GlRenderer renderer = new GlRenderer();
    public final Map<OutputSurface, Surface> outputSurfaces = new HashMap<>();
    public final Collection<QueuedRequest> pendingRequests = new ArrayDeque<>();
    public int inputCount;

    public GlFrameProcessor() {
        glExecutor.execute(renderer::init);
    }

    // Latches the frame, which a renderer would draw to every output.
    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        texture.updateTexImage();
    }
}
