// Stands in for the camera library's media spec (video and audio specs).
package recording;

import android.util.Range;

public class MediaSpec {
    public static class AudioSpec {
        // Audio channel count; 0 means no audio.
        public int channelCount;

        public AudioSpec(int channelCount) {
            this.channelCount = channelCount;
        }
    }

    public VideoSpec videoSpec;
    public AudioSpec audioSpec;

    public MediaSpec(VideoSpec videoSpec, AudioSpec audioSpec) {
        this.videoSpec = videoSpec;
        this.audioSpec = audioSpec;
    }

    /** A builder holding the default video spec and a mono audio spec. */
    public static MediaSpecBuilder builder() {
        VideoSpec video = new VideoSpec();
        video.qualitySelector = new QualitySelector();
        video.bitrate = new Range<>(1, Integer.MAX_VALUE);
        video.aspectRatio = -1;
        MediaSpecBuilder builder = new MediaSpecBuilder();
        builder.videoSpec = video;
        builder.audioSpec = new AudioSpec(1);
        return builder;
    }
}
