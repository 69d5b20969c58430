// Stands in for the transport library's event-store config.
package transport;

public final class EventStoreConfig {
    // Database size limit in bytes; inline payload limit, also the chunk size.
    public final long a;
    public final int e;

    public EventStoreConfig(long a, int e) {
        this.a = a;
        this.e = e;
    }
}
