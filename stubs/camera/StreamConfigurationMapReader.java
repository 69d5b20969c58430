// Stands in for the camera library's reader of a stream configuration map.
package camera;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

public class StreamConfigurationMapReader {
    public final StreamConfigurationMap map;

    public StreamConfigurationMapReader(StreamConfigurationMap map) {
        this.map = map;
    }

    // The map's output sizes for a format, or null. Before SDK 23 the map does not take the
    // private format, so the sizes for SurfaceTexture outputs stand for it.
    public Size[] getOutputSizes(int format) {
        return format == ImageFormat.PRIVATE ? map.getOutputSizes(SurfaceTexture.class) : map.getOutputSizes(format);
    }
}
