// Stands in for the camera library's GL renderer; it keeps state and draws nothing.
package processing;

import android.view.Surface;
import java.util.ArrayList;
import java.util.List;

public class GlRenderer {
    protected static int lastTextureId;
    public boolean initialized;
    public Thread glThread;
    public int externalTextureId;
    public final List<Surface> outputSurfaces = new ArrayList<>();

    public void init() {
        gl.GlChecks.checkInitState(initialized, false);
        glThread = Thread.currentThread();
        // A counter, not GL, supplies the id; no GL context is made.
        externalTextureId = ++lastTextureId;
        initialized = true;
    }

    public void registerOutputSurface(Surface surface) {
        outputSurfaces.add(surface);
    }

    public void unregisterOutputSurface(Surface surface) {
        outputSurfaces.remove(surface);
    }
}
