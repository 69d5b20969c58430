// Stands in for the camera library's listener of the capture in progress.
package capture;

public class CaptureListener {
    public CaptureTracker tracker;
}
