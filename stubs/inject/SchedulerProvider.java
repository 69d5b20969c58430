// Stands in for the dependency-injection library's provider of the scheduler.
package inject;

import javax.inject.Provider;

public final class SchedulerProvider implements Provider {
    public final Object value;

    public SchedulerProvider(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
