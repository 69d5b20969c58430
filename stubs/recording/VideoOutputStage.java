// Stands in for the camera library's video output stage.
package recording;

import androidx.camera.core.impl.Z_2;

public class VideoOutputStage {
    // The surface the stage holds now, and the one its stream was last rebuilt for.
    public Z_2 deferredSurface;
    public Z_2 streamSurface;

    public void refreshStream() {
        streamSurface = deferredSurface;
    }
}
