/*
 * Tests a wrapper over styled attributes obtained from a Robolectric attribute set. obtain builds
 * the set from parallel arrays of attribute ids and string values, and each wrapper is recycled
 * after use. Colors and drawables given as resource references come from the resource loaders;
 * plain values are read from the attributes themselves. Fonts resolve asynchronously: the typeface
 * is returned at once, the callback runs only when the main looper is idled, and later loads of
 * the same resource return the cached typeface.
 */
package io.flutter.plugins.camerax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StyledAttributesTest {
    /**
     * Index 0 is the text color and index 1 the background, matching the order of values passed to
     * obtain.
     */
    static final int[] COLOR_AND_BACKGROUND = {android.R.attr.textColor, android.R.attr.background};

    /**
     * Keeps loaded typefaces in arrival order and counts failures, so tests can check how many
     * callbacks arrived.
     */
    static class FontCallback implements fonts.FontCallback {
        final List<Typeface> loaded = new ArrayList<>();
        int failures;

        @Override
        public void fontFailed() {
            failures++;
        }

        @Override
        public void fontLoaded(Typeface typeface) {
            loaded.add(typeface);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    private CameraXHelper obtain(int[] ids, String... values) {
        org.robolectric.android.AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        for (int i = 0; i < values.length; i++) {
            // A null value leaves the attribute out of the set, which is how loadFont tests a
            // missing font.
            if (values[i] != null) builder.addAttribute(ids[i], values[i]);
        }
        return CameraXHelper.obtain(context, builder.build(), ids, 0);
    }

    private Typeface loadFont(String value, FontCallback callback) {
        CameraXHelper attributes = obtain(new int[]{android.R.attr.fontFamily}, value);
        // Index 0 is the only attribute; the font is asked for in NORMAL style.
        Typeface typeface = attributes.loadFont(0, Typeface.NORMAL, callback);
        // Recycled at once; the returned typeface and the callback are still used afterwards.
        attributes.recycleAttributes();
        return typeface;
    }

    @Test
    public void referencesComeFromTheLoadersAndPlainValuesFromTheAttributes() {
        CameraXHelper byReference = obtain(COLOR_AND_BACKGROUND,
                "@android:color/primary_text_dark", "@android:drawable/btn_default");
        // A color reference gives a stateful list whose default color matches the one the context
        // loads for the same resource.
        ColorStateList colors = byReference.getColorStateList(0);
        ColorStateList expected = context.getColorStateList(android.R.color.primary_text_dark);
        assertTrue(colors.isStateful());
        assertEquals(expected.getDefaultColor(), colors.getDefaultColor());
        Class<?> drawableClass = context.getDrawable(android.R.drawable.btn_default).getClass();
        assertEquals(drawableClass, byReference.getDrawable(1).getClass());
        // getDrawableFromAttr resolves the reference too, but gives null for a plain color, as
        // shown below.
        assertEquals(drawableClass, byReference.getDrawableFromAttr(1).getClass());
        byReference.recycleAttributes();

        CameraXHelper plain = obtain(COLOR_AND_BACKGROUND, "#ff0000", "#00ff00");
        // A plain color string becomes a list holding that single color.
        assertEquals(Color.RED, plain.getColorStateList(0).getDefaultColor());
        // A plain color value becomes a ColorDrawable of that color.
        assertEquals(Color.GREEN, ((ColorDrawable) plain.getDrawable(1)).getColor());
        assertNull(plain.getDrawableFromAttr(1));
        plain.recycleAttributes();
    }

    @Test
    public void fontFileIsLoadedPostedAndThenServedFromTheCache() {
        FontCallback callback = new FontCallback();
        Typeface typeface = loadFont("@font/test_font", callback);
        assertNotNull(typeface);
        // The callback has not run yet because it is posted to the main looper.
        assertTrue(callback.loaded.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(1, callback.loaded.size());
        assertSame(typeface, callback.loaded.get(0));

        // The second load returns the cached typeface and posts the callback again.
        assertSame(typeface, loadFont("@font/test_font", callback));
        ShadowLooper.idleMainLooper();
        assertSame(typeface, callback.loaded.get(1));
        assertEquals(0, callback.failures);
    }

    @Test
    public void fontFamilyGivesItsFont() {
        FontCallback callback = new FontCallback();
        Typeface typeface = loadFont("@font/test_family", callback);
        assertNotNull(typeface);
        // A font family resource is also delivered by posting to the main looper.
        assertTrue(callback.loaded.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(1, callback.loaded.size());
        assertSame(typeface, callback.loaded.get(0));
        assertSame(typeface, loadFont("@font/test_family", callback));
        assertEquals(0, callback.failures);
    }

    @Test
    public void missingOrUnloadableFontsGiveNull() {
        FontCallback callback = new FontCallback();
        // With no fontFamily attribute the result is null and no failure is reported.
        assertNull(loadFont(null, callback));
        assertEquals(0, callback.failures);
        // A string resource: its value does not start with res/.
        assertNull(loadFont("@android:string/ok", callback));
        assertEquals(1, callback.failures);
        // An xml resource that is not a font family also fails and is counted.
        assertNull(loadFont("@xml/not_a_family", callback));
        assertEquals(2, callback.failures);
        ShadowLooper.idleMainLooper();
        // Failures never post a loaded callback.
        assertTrue(callback.loaded.isEmpty());
    }
}
