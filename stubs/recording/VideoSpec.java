// Stands in for the camera library's video spec.
package recording;

import android.util.Range;

public class VideoSpec {
    // a quality selector, b copied through, c bit-rate range, d aspect ratio (-1 = automatic).
    public QualitySelector a;
    public Object b;
    public Range c;
    public int d;
}
