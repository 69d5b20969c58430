// Stands in for the camera library's video recorder.
package recording;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public class VideoRecorder {
    public static final messaging.ReplyCallback DEFAULT_ENCODER_FACTORY = new messaging.ReplyCallback(0);

    public final Executor executor;
    // The media-spec observable; currentValue reads it.
    public final AtomicReference<MediaSpec> mediaSpec;
    public final messaging.ReplyCallback videoEncoderFactory;
    public final messaging.ReplyCallback audioEncoderFactory;

    public VideoRecorder(Executor executor, MediaSpec mediaSpec, messaging.ReplyCallback videoEncoderFactory, messaging.ReplyCallback audioEncoderFactory) {
        this.executor = executor;
        this.mediaSpec = new AtomicReference<>(mediaSpec);
        this.videoEncoderFactory = videoEncoderFactory;
        this.audioEncoderFactory = audioEncoderFactory;
    }

    public static Object currentValue(Object observable) {
        return ((AtomicReference<?>) observable).get();
    }
}
