// Stands in for the support library's per-thread scratch value of its resource helpers.
package h0;

public class o_2 {
    public static final ThreadLocal<android.util.TypedValue> a = new ThreadLocal<>();
}
