// Stands in for the camera library's GL-thread executor.
package core;

import android.os.Handler;
import android.os.HandlerThread;

public final class GlExecutor implements java.util.concurrent.Executor {
    public final Handler handler;

    public GlExecutor() {
        HandlerThread thread = new HandlerThread("GL");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
