// Stands in for the camera library's output-size corrector of one camera.
package v;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;

public class h {
    public Object a; // ExtraSupportedOutputSizeQuirk when this device needs it, else null
    public Object b; // P3.v_2, the camera

    public h(P3.v_2 camera) {
        a = x.a_2.a.b(ExtraSupportedOutputSizeQuirk.class);
        b = camera;
    }
}
