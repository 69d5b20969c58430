// Stands in for the transport library's event builder (kind 0) and a provider (kind 1).
package transport;

import java.util.Map;

public final class EventBuilder implements inject.Provider {
    public final int kind;
    public String a;
    public Integer b;
    public EncodedPayload c;
    public long d;
    public long e;
    public Map f;
    public Object value;

    public EventBuilder() {
        kind = 0;
    }

    public EventBuilder(Object value) {
        kind = 1;
        this.value = value;
    }

    public Event b() {
        return new Event(a, b, c, d, e, f);
    }

    @Override
    public Object get() {
        return value;
    }
}
