// Stands in for the camera library's queue of captures still in progress.
package capture;

import java.util.ArrayDeque;
import java.util.Deque;

public class CaptureQueue {
    public final Deque<CaptureTracker> pendingTrackers = new ArrayDeque<>();
}
