// Stands in for the camera library's media spec (video and audio specs).
package S;

import android.util.Range;

public class e_2 {
    public static class AudioSpec {
        // Audio channel count; 0 means no audio.
        public int e;

        public AudioSpec(int e) {
            this.e = e;
        }
    }

    public k_2 videoSpec;
    public AudioSpec b;

    public e_2(k_2 videoSpec, AudioSpec b) {
        this.videoSpec = videoSpec;
        this.b = b;
    }

    /** A builder holding the default video spec and a mono audio spec. */
    public static B.D0_2 a() {
        k_2 video = new k_2();
        video.a = new q_2();
        video.c = new Range<>(1, Integer.MAX_VALUE);
        video.d = -1;
        B.D0_2 builder = new B.D0_2();
        builder.c = video;
        builder.audioSpec = new AudioSpec(1);
        return builder;
    }
}
