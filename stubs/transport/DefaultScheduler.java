// Stands in for the transport library's scheduler.
package transport;

public final class DefaultScheduler implements Scheduler {
    // The work scheduler and the event store (an SQLiteEventStore).
    public final WorkScheduler workScheduler;
    public final Object eventStore;

    public DefaultScheduler(WorkScheduler workScheduler, Object eventStore) {
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
    }
}
