// Stands in for the host library's debug logger.
package core;

public final class DebugLog {
    public static void debug(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
