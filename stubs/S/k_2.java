// Stands in for the camera library's video spec.
package S;

import android.util.Range;

public class k_2 {
    // a quality selector, b copied through, c bit-rate range, d aspect ratio (-1 = automatic).
    public q_2 a;
    public Object b;
    public Range c;
    public int d;
}
