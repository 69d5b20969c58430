// Stands in for a camera library Runnable used in several roles; kind 24 delivers a loaded font.
package fonts;

public final class FontCallbackTask implements Runnable {
    public final int kind;
    public Object target;
    public Object value;

    public FontCallbackTask(Object target, int kind, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 24: // hands the typeface to the font callback
                ((FontCallback) target).fontLoaded((android.graphics.Typeface) value);
                break;
        }
    }
}
