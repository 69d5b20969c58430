// Stands in for the transport library's event.
package transport;

import java.util.Map;

public final class Event {
    // Transport name, code (may be null), payload, timestamp and uptime in ms, metadata.
    public final String a;
    public final Integer b;
    public final EncodedPayload c;
    public final long d;
    public final long e;
    public final Map f;

    public Event(String a, Integer b, EncodedPayload c, long d, long e, Map f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
