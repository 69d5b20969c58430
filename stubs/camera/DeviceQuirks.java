// Stands in for the camera library's device quirk registry.
package camera;

import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;

public class DeviceQuirks {
    public static final Registry registry = new Registry();

    public static class Registry {
        // The quirk of that type if this device needs it, else null. Build is read on every call.
        public Object get(Class<?> type) {
            if (type == ExcludedSupportedSizesQuirk.class && ExcludedSupportedSizesQuirk.appliesToDevice()) {
                return new ExcludedSupportedSizesQuirk();
            }
            if (type == ExtraSupportedOutputSizeQuirk.class && ExtraSupportedOutputSizeQuirk.appliesToDevice()) {
                return new ExtraSupportedOutputSizeQuirk();
            }
            return null;
        }
    }
}
