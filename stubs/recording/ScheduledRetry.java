// Stands in for the camera library's scheduled retry of a recorder setup.
package recording;

import java.util.concurrent.Future;

public class ScheduledRetry {
    public boolean cancelled;
    public Future<?> future;
}
