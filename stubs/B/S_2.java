// Stands in for the camera library's image-analysis use case.
package B;

import java.util.concurrent.Executor;

public class S_2 {
    /** The camera the use case is attached to; it hears of state changes. */
    public interface Attachment {
        void stateChanged(S_2 useCase);
    }

    /** The analyzer slot. */
    public static final class Slot {
        public Executor executor;
        public M_2 analyzer;

        public void i(Executor executor, M_2 analyzer) {
            this.executor = executor;
            this.analyzer = analyzer;
        }
    }

    public final androidx.camera.core.impl.e0_2 config;
    public final Object p = new Object();
    public final Slot o = new Slot();
    public H0_2 c;
    public Attachment q;

    public S_2(androidx.camera.core.impl.e0_2 config) {
        this.config = config;
    }

    public void q() {
        q.stateChanged(this);
    }

    public void G(Executor executor, M_2 analyzer) {
        synchronized (p) {
            o.i(executor, analyzer);
        }
    }
}
