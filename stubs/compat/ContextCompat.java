// Stands in for the support library's context helpers.
package compat;

import android.content.Context;
import android.os.Process;
import java.util.concurrent.Executor;

public final class ContextCompat {
    /** 0 when the permission is granted to this process. */
    public static int checkSelfPermission(Context context, String permission) {
        // No null check here; ContextCompat throws for a null permission.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** The executor that runs on the context's main thread. */
    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
