// Stands in for the support library's typeface loader and its cache.
package fonts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import java.util.Comparator;

public class TypefaceCompat {
    public static class FileLoader {
        // The font file of resource id in the given style; null on failure.
        public Typeface load(Context context, Resources resources, int id, String path, int style) {
            try {
                FontFamily family = new FontFamily.Builder(new Font.Builder(resources, id).build()).build();
                return Typeface.create(new Typeface.CustomFallbackBuilder(family).build(), style);
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static final LruCache<String, Typeface> cache = new LruCache<>(16);
    public static final FileLoader fileLoader = new FileLoader();

    public static String cacheKey(Resources resources, int id, String path, int cookie, int style) {
        return System.identityHashCode(resources) + "-" + id + "-" + path + "-" + cookie + "-" + style;
    }

    // Loads the family's font closest to style, caches it and tells the callback.
    public static Typeface createFromFamily(Context context, ParsedFontFamily family, Resources resources, int id, String path, int cookie, int style, FontCallback callback) {
        int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean italic = (style & Typeface.ITALIC) != 0;
        // An italic mismatch costs 1000 here, more than any weight gap; TypefaceCompat doubles the
        // weight gap and adds only 1.
        ParsedFontFamily.Font best = family.fonts.stream()
                .min(Comparator.comparingInt(f -> Math.abs(f.weight - weight) + (f.italic == italic ? 0 : 1000))).orElse(null);
        Typeface typeface = best == null ? null : fileLoader.load(context, resources, best.id, null, style);
        if (typeface == null) {
            // The failure reaches the callback at once, on this thread; TypefaceCompat posts it,
            // as it posts a success.
            callback.fontFailed();
            return null;
        }
        cache.put(cacheKey(resources, id, path, cookie, style), typeface);
        new Handler(Looper.getMainLooper()).post(new FontCallbackTask(callback, 24, typeface));
        return typeface;
    }
}
