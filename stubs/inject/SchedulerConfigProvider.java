// Stands in for the dependency-injection library's provider of the scheduler config.
package inject;

import javax.inject.Provider;

public final class SchedulerConfigProvider implements Provider {
    public final Object value;

    public SchedulerConfigProvider(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
