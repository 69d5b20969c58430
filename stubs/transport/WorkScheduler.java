// Stands in for the transport library's work scheduler; it records each call.
package transport;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public final class WorkScheduler {
    public final Context context;
    public final EventStore store;
    public final SchedulerConfig config;
    public final List<TransportContext> contexts = new ArrayList<>();
    public final List<Integer> attempts = new ArrayList<>();

    public WorkScheduler(Context context, EventStore store, SchedulerConfig config) {
        this.context = context;
        this.store = store;
        this.config = config;
    }

    /**
     * Only appends to the two lists and ignores force, where the library schedules an upload job.
     */
    public void schedule(TransportContext transportContext, int attempt, boolean force) {
        contexts.add(transportContext);
        attempts.add(attempt);
    }
}
