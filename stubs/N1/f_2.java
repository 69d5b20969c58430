// Stands in for the camera library's exposure state, read from the camera characteristics in d.
package N1;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

public class f_2 {
    public Object d;

    /** Compensation is supported when the range is not [0, 0]. */
    public boolean b() {
        Range<Integer> range = (Range<Integer>) ((v.j_2) d).a(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        return range != null && (range.getLower() != 0 || range.getUpper() != 0);
    }
}
