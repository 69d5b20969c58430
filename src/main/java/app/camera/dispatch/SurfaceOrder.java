/*
 * Request for an input surface of a set size. The provider attaches a surface and a release
 * callback, listeners register for the end, and end runs everything collected once, in the order
 * it was added.
 */
package app.camera.dispatch;

import android.util.Size;
import android.view.Surface;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A consumer's request for an input surface of a given size. */
public final class SurfaceOrder {
    public final Size resolution;
    public final boolean primaryStream;
    public final List<Runnable> onEnd = new ArrayList<>();
    public Surface surface;
    public boolean ended;

    public SurfaceOrder(Size resolution, boolean primaryStream) {
        this.resolution = resolution;
        this.primaryStream = primaryStream;
    }

    /**
     * Each listener is wrapped to run on its own executor, so end only hands the work off and
     * returns.
     */
    public synchronized void addListener(Executor executor, Runnable listener) {
        onEnd.add(() -> executor.execute(listener));
    }

    /**
     * The release callback gets the surface passed here, captured now, even if the field is
     * replaced later.
     */
    public synchronized void provideSurface(Surface surface, Executor executor, functional.ValueSink releaseCallback) {
        this.surface = surface;
        onEnd.add(() -> executor.execute(() -> releaseCallback.accept(surface)));
    }

    // The consumer is done with the surface: it is released and the listeners run.
    public synchronized void end() {
        // The ended flag makes end run the list at most once, so the release fires once; anything
        // added afterwards never runs.
        if (!ended) {
            ended = true;
            onEnd.forEach(Runnable::run);
        }
    }
}
