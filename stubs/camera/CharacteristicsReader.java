// Stands in for the camera library's camera-characteristics reader.
package camera;

import android.hardware.camera2.CameraCharacteristics;

public class CharacteristicsReader {
    public final CameraCharacteristics characteristics;

    public CharacteristicsReader(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object get(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
