// Stands in for the camera library's output-size corrector of one camera.
package camera;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;

public class OutputSizesCorrector {
    public Object extraSizeQuirk; // ExtraSupportedOutputSizeQuirk when this device needs it, else null
    public Object camera; // CameraIdentity, the camera

    public OutputSizesCorrector(CameraIdentity camera) {
        extraSizeQuirk = DeviceQuirks.registry.get(ExtraSupportedOutputSizeQuirk.class);
        this.camera = camera;
    }
}
