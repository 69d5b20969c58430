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

        public void set(Executor executor, Analyzer analyzer) {
            this.executor = executor;
            this.analyzer = analyzer;
        }
    }

    public final androidx.camera.core.impl.ImageAnalysisConfig config;
    public final Object analysisLock = new Object();
    public final Slot analyzerSlot = new Slot();
    public UseCaseState state;
    public Attachment attachment;

    public ImageAnalysis(androidx.camera.core.impl.ImageAnalysisConfig config) {
        this.config = config;
    }

    /**
     * Leaves state unchanged and calls the single attachment, while the library's use case sets
     * its state to inactive first.
     */
    public void notifyInactive() {
        attachment.stateChanged(this);
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        synchronized (analysisLock) {
            analyzerSlot.set(executor, analyzer);
        }
    }
}
