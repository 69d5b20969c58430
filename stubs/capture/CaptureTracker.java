// Stands in for the camera library's tracker of one picture capture.
package capture;

public class CaptureTracker {
    public boolean aborted;
    public boolean finished;
    public final CaptureSignal captureSignal = new CaptureSignal();
    public CaptureCallbacks callbacks;

    public void markFinished() {
        finished = true;
    }
}
