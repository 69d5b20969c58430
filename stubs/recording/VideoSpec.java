// Stands in for the camera library's video spec.
package recording;

import android.util.Range;

public class VideoSpec {
    // b is copied through unread; an aspect ratio of -1 is automatic.
    public QualitySelector qualitySelector;
    public Object b;
    public Range bitrate;
    public int aspectRatio;
}
