// Stands in for the transport library's stored event with its row id.
package transport;

public final class PersistedEvent {
    public final long id;
    public final TransportContext context;
    public final Event event;

    public PersistedEvent(long id, TransportContext context, Event event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
