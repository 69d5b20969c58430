// Stands in for the camera library's stream configuration map reader for SDK 23 and later.
package camera;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

public class StreamConfigurationMapReaderApi23 extends StreamConfigurationMapReader {
    public StreamConfigurationMapReaderApi23(StreamConfigurationMap map) {
        super(map);
    }

    // From SDK 23 the map takes every format, the private one too.
    @Override
    public Size[] getOutputSizes(int format) {
        return map.getOutputSizes(format);
    }
}
