// Stands in for the support library's font callback, which the caller hands in.
package fonts;

public interface FontCallback {
    void fontFailed(); // the font could not be loaded

    void fontLoaded(android.graphics.Typeface typeface);
}
