// Stands in for the support library's precondition checks.
package O1;

public final class G6 {
    public static void e(Object value, String msg) {
        if (value == null) {
            throw new NullPointerException(msg);
        }
    }

    public static void f(String msg, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(msg);
        }
    }
}
