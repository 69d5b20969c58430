// Stands in for the support library's drawable manager.
package compat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class DrawableManager {
    public static class Loader {
        // When required is false, a missing drawable gives null instead of an exception.
        public Drawable getDrawable(Context context, int id, boolean required) {
            try {
                return context.getDrawable(id);
            } catch (Resources.NotFoundException e) {
                if (required) throw e;
                return null;
            }
        }
    }

    static final DrawableManager INSTANCE = new DrawableManager();
    public final Loader loader = new Loader();

    public static DrawableManager get() {
        return INSTANCE;
    }
}
