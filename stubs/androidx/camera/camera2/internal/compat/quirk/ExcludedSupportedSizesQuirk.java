// Stands in for the camera library's quirk of devices with output sizes that must not be offered.
package androidx.camera.camera2.internal.compat.quirk;

import android.os.Build;

public class ExcludedSupportedSizesQuirk {
    // The devices that getOutputSizes has size lists for.
    public static boolean appliesToDevice() {
        return is("OnePlus", "OnePlus6") || is("OnePlus", "OnePlus6T") || is("HUAWEI", "HWANE")
                || e() || d() || is("REDMI", "joyeuse");
    }

    // The code names no device for e() and d(): each stands for one family, told apart by Build.DEVICE.
    public static boolean e() {
        return is(Build.BRAND, "sizes-family-e");
    }

    public static boolean d() {
        return is(Build.BRAND, "sizes-family-d");
    }

    private static boolean is(String brand, String device) {
        return brand.equalsIgnoreCase(Build.BRAND) && device.equalsIgnoreCase(Build.DEVICE);
    }
}
