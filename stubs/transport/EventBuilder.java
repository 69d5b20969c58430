// Stands in for the transport library's event builder (kind 0) and a provider (kind 1).
package transport;

import java.util.Map;
import javax.inject.Provider;

public final class EventBuilder implements Provider {
    public final int kind;
    public String transportName;
    public Integer code;
    public EncodedPayload payload;
    public long eventMillis;
    public long uptimeMillis;
    public Map metadata;
    public Object value;

    public EventBuilder() {
        kind = 0;
    }

    public EventBuilder(Object value) {
        kind = 1;
        this.value = value;
    }

    /**
     * No check for unset fields, which the library's builder rejects.
     */
    public Event build() {
        return new Event(transportName, code, payload, eventMillis, uptimeMillis, metadata);
    }

    @Override
    public Object get() {
        return value;
    }
}
