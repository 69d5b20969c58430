// Stands in for the support library's permission check.
package O1;

import android.content.Context;

public final class N5 {
    /** -1 when the permission is denied. */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
