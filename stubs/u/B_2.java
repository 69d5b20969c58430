// Stands in for the camera library's holder of a scheduled executor.
package u;

import java.util.concurrent.ScheduledExecutorService;

public class B_2 {
    public ScheduledExecutorService d;

    public B_2(ScheduledExecutorService executor) {
        d = executor;
    }
}
