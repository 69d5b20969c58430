// Stands in for the host library's serial executor.
package core;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs the tasks it is given one at a time, in order, on the executor below it. */
public final class SerialExecutor implements Executor {
    public final Executor below;
    final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    Runnable active;

    public SerialExecutor(Executor below) {
        this.below = below;
    }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.add(() -> {
            try {
                task.run();
            } finally {
                scheduleNext();
            }
        });
        if (active == null) {
            scheduleNext();
        }
    }

    synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            below.execute(active);
        }
    }
}
