// Stands in for the transport library's scheduler.
package transport;

public final class DefaultScheduler implements Scheduler {
    // The work scheduler and the event store (an SQLiteEventStore).
    public final WorkScheduler a;
    public final Object d;

    public DefaultScheduler(WorkScheduler a, Object d) {
        this.a = a;
        this.d = d;
    }
}
