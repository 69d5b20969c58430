// Stands in for the dependency-injection library's provider of the event store.
package inject;

import javax.inject.Provider;

public final class EventStoreProvider implements Provider {
    public final Object value;

    public EventStoreProvider(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
