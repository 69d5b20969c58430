// Stands in for the camera library's video output stage.
package recording;

import androidx.camera.core.impl.DeferrableSurface;

public class VideoOutputStage {
    // The surface the stage holds now, and the one its stream was last rebuilt for.
    public DeferrableSurface deferredSurface;
    public DeferrableSurface streamSurface;

    public void refreshStream() {
        streamSurface = deferredSurface;
    }
}
