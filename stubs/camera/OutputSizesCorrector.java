// Stands in for the camera library's output-size corrector of one camera.
package camera;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;

public class OutputSizesCorrector {
    public Object a; // ExtraSupportedOutputSizeQuirk when this device needs it, else null
    public Object b; // CameraIdentity, the camera

    public OutputSizesCorrector(CameraIdentity camera) {
        a = DeviceQuirks.a.b(ExtraSupportedOutputSizeQuirk.class);
        b = camera;
    }
}
