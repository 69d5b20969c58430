// Stands in for the support library's drawable manager.
package n;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class q_2 {
    public static class Loader {
        // When required is false, a missing drawable gives null instead of an exception.
        public Drawable g(Context context, int id, boolean required) {
            try {
                return context.getDrawable(id);
            } catch (Resources.NotFoundException e) {
                if (required) throw e;
                return null;
            }
        }
    }

    static final q_2 INSTANCE = new q_2();
    public final Loader a = new Loader();

    public static q_2 a() {
        return INSTANCE;
    }
}
