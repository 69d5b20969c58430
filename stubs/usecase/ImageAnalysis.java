// Stands in for the camera library's image-analysis use case.
package usecase;

import java.util.concurrent.Executor;

public class ImageAnalysis {
    /** The camera the use case is attached to; it hears of state changes. */
    public interface Attachment {
        void stateChanged(ImageAnalysis useCase);
    }

    /** The analyzer slot. */
    public static final class Slot {
        public Executor executor;
        public Analyzer analyzer;

        public void i(Executor executor, Analyzer analyzer) {
            this.executor = executor;
            this.analyzer = analyzer;
        }
    }

    public final androidx.camera.core.impl.ImageAnalysisConfig config;
    public final Object p = new Object();
    public final Slot o = new Slot();
    public UseCaseState c;
    public Attachment q;

    public ImageAnalysis(androidx.camera.core.impl.ImageAnalysisConfig config) {
        this.config = config;
    }

    public void q() {
        q.stateChanged(this);
    }

    public void G(Executor executor, Analyzer analyzer) {
        synchronized (p) {
            o.i(executor, analyzer);
        }
    }
}
