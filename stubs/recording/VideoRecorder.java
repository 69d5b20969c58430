// Stands in for the camera library's video recorder.
package recording;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import messaging.ReplyCallback;

public class VideoRecorder {
    public static final ReplyCallback DEFAULT_ENCODER_FACTORY = new ReplyCallback(0);

    public final Executor executor;
    // The media-spec observable; currentValue reads it.
    public final AtomicReference<MediaSpec> mediaSpec;
    public final ReplyCallback videoEncoderFactory;
    public final ReplyCallback audioEncoderFactory;

    public VideoRecorder(Executor executor, MediaSpec mediaSpec, ReplyCallback videoEncoderFactory, ReplyCallback audioEncoderFactory) {
        this.executor = executor;
        this.mediaSpec = new AtomicReference<>(mediaSpec);
        this.videoEncoderFactory = videoEncoderFactory;
        this.audioEncoderFactory = audioEncoderFactory;
    }

    public static Object currentValue(Object observable) {
        return ((AtomicReference<?>) observable).get();
    }
}
