// Stands in for the camera library's logger.
package F;

import android.util.Log;

public class i_2 {
    public static void g(String tag, String msg) {
        Log.w(tag, msg);
    }
}
