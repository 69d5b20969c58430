// Stands in for the camera library's media spec (video and audio specs).
package recording;

import android.util.Range;

public class MediaSpec {
    public static class AudioSpec {
        // Audio channel count; 0 means no audio.
        public int e;

        public AudioSpec(int e) {
            this.e = e;
        }
    }

    public VideoSpec videoSpec;
    public AudioSpec b;

    public MediaSpec(VideoSpec videoSpec, AudioSpec b) {
        this.videoSpec = videoSpec;
        this.b = b;
    }

    /** A builder holding the default video spec and a mono audio spec. */
    public static MediaSpecBuilder a() {
        VideoSpec video = new VideoSpec();
        video.a = new QualitySelector();
        video.c = new Range<>(1, Integer.MAX_VALUE);
        video.d = -1;
        MediaSpecBuilder builder = new MediaSpecBuilder();
        builder.c = video;
        builder.audioSpec = new AudioSpec(1);
        return builder;
    }
}
