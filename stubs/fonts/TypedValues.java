// Stands in for the support library's per-thread scratch value of its resource helpers.
package fonts;

public class TypedValues {
    public static final ThreadLocal<android.util.TypedValue> a = new ThreadLocal<>();
}
