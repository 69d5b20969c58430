// Stands in for the camera library's exposure state, read from the camera characteristics it keeps.
package camera;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

public class ExposureState {
    public Object characteristics;

    /** Compensation is supported when the range is not [0, 0]. */
    public boolean isExposureCompensationSupported() {
        Range<Integer> range = (Range<Integer>) ((CharacteristicsReader) characteristics).get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        return range != null && (range.getLower() != 0 || range.getUpper() != 0);
    }
}
