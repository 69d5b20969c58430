// Stands in for the camera library's GL checks.
package gl;

public final class GlChecks {
    public static void checkInitState(boolean actual, boolean expected) {
        if (actual != expected) {
            throw new IllegalStateException("Renderer initialized: " + actual);
        }
    }

    public static void checkGlThread(Thread glThread) {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Not on the GL thread");
        }
    }
}
