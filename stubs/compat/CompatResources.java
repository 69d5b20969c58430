// Stands in for the support library's compat loaders of color state lists and drawables.
package compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class CompatResources {
    // Null when id names no color.
    public static ColorStateList getColorStateList(Context context, int id) {
        try {
            return context.getResources().getColorStateList(id, context.getTheme());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getResources().getDrawable(id, context.getTheme());
    }
}
