// Stands in for the camera library's stream configuration map reader for SDK 23 and later.
package v;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

public class u_2 extends r2.b_2 {
    public u_2(StreamConfigurationMap map) {
        super(map);
    }

    // From SDK 23 the map takes every format, the private one (34) too.
    @Override
    public Size[] c(int format) {
        return a.getOutputSizes(format);
    }
}
