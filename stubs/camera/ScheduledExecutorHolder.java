// Stands in for the camera library's holder of a scheduled executor.
package camera;

import java.util.concurrent.ScheduledExecutorService;

public class ScheduledExecutorHolder {
    public ScheduledExecutorService executor;

    public ScheduledExecutorHolder(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
