// Stands in for the camera library's video recorder.
package recording;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public class VideoRecorder {
    public static final messaging.ReplyCallback k0 = new messaging.ReplyCallback(0);

    public final Executor executor;
    // B: the media-spec observable; k() reads its current value.
    public final AtomicReference<MediaSpec> B;
    public final messaging.ReplyCallback videoEncoderFactory;
    public final messaging.ReplyCallback audioEncoderFactory;

    public VideoRecorder(Executor executor, MediaSpec mediaSpec, messaging.ReplyCallback videoEncoderFactory, messaging.ReplyCallback audioEncoderFactory) {
        this.executor = executor;
        this.B = new AtomicReference<>(mediaSpec);
        this.videoEncoderFactory = videoEncoderFactory;
        this.audioEncoderFactory = audioEncoderFactory;
    }

    public static Object k(Object observable) {
        return ((AtomicReference<?>) observable).get();
    }
}
