// Stands in for the support library's permission check.
package compat;

import android.content.Context;

public final class PermissionChecker {
    /** -1 when the permission is denied. */
    public static int checkSelfPermission(Context context, String permission) {
        // Never gives -2, the app-op denial that PermissionChecker can return.
        return context.checkSelfPermission(permission);
    }
}
