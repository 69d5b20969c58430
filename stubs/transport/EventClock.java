// Stands in for the transport library's clock (kind 21: the event clock).
package transport;

public final class EventClock {
    public final int kind;

    public EventClock(int kind) {
        this.kind = kind;
    }
}
