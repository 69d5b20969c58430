// Stands in for the camera library's main-thread precondition.
package shared;

import android.os.Looper;

public class ThreadChecks {
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
