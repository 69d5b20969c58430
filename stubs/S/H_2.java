// Stands in for the camera library's video recorder.
package S;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public class H_2 {
    public static final H.d_2 k0 = new H.d_2(0);

    public final Executor executor;
    // B: the media-spec observable; k() reads its current value.
    public final AtomicReference<e_2> B;
    public final H.d_2 videoEncoderFactory;
    public final H.d_2 audioEncoderFactory;

    public H_2(Executor executor, e_2 mediaSpec, H.d_2 videoEncoderFactory, H.d_2 audioEncoderFactory) {
        this.executor = executor;
        this.B = new AtomicReference<>(mediaSpec);
        this.videoEncoderFactory = videoEncoderFactory;
        this.audioEncoderFactory = audioEncoderFactory;
    }

    public static Object k(Object observable) {
        return ((AtomicReference<?>) observable).get();
    }
}
