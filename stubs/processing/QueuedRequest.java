// Stands in for the camera library's request queued on a processor.
package processing;

public final class QueuedRequest {
}
