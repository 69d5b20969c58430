// Stands in for the camera library's quirk of devices with output sizes that their map leaves out.
package androidx.camera.camera2.internal.compat.quirk;

import android.os.Build;

public class ExtraSupportedOutputSizeQuirk {
    // The device that getOutputSizes adds sizes for.
    public static boolean appliesToDevice() {
        return "motorola".equalsIgnoreCase(Build.BRAND) && "moto e5 play".equalsIgnoreCase(Build.MODEL);
    }
}
