// Stands in for the transport library's runtime.
package transport;

public final class TransportRuntime {
    public final EventClock eventClock;
    public final UptimeClock uptimeClock;
    public final Scheduler scheduler;
    public final Uploader uploader;
    public final WorkInitializer initializer;

    /**
     * Only stores; the real constructor also calls initializer.ensureContextsScheduled().
     */
    public TransportRuntime(EventClock a, UptimeClock b, Scheduler c, Uploader d, WorkInitializer e) {
        eventClock = a;
        uptimeClock = b;
        scheduler = c;
        uploader = d;
        initializer = e;
    }
}
