// Stands in for the camera library's record event.
package recording;

public class RecordEvent {
    // A final event ends the recording and carries the reason code and error it ended with.
    public final boolean isFinal;
    public final int reason;
    public final Throwable error;

    public RecordEvent(boolean isFinal, int reason, Throwable error) {
        this.isFinal = isFinal;
        this.reason = reason;
        this.error = error;
    }
}
