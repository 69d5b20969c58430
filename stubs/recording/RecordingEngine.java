// Stands in for the camera library's recorder state machine.
package recording;

import encoding.VideoEncoderHandle;
import java.util.concurrent.Future;

public class RecordingEngine {
    public enum State { IDLE, INITIALIZING, RECORDING }

    public State state = State.IDLE;
    public SourceState videoSourceState;
    public Object inProgressRecording;
    public boolean sourceInactiveWhileRecording;
    public ActiveRecording activeRecording;
    public ScheduledRetry retryTask;
    public Future<?> sourceTimeoutFuture;
    public VideoEncoderHandle videoEncoder;

    /** Ends the recording; its listener gets a final event with the reason and error. */
    public void stopRecording(ActiveRecording recording, int reason, Throwable error) {
        if (recording == activeRecording) {
            activeRecording = null;
            inProgressRecording = null;
            state = State.IDLE;
        }
        // Sent at once on the caller's thread; the library's recorder sends it only after the
        // output is finalized.
        recording.eventListener.accept(new RecordEvent(true, reason, error));
    }

    /** Returns to idle; the encoder is released unless keepEncoder. */
    public void reset(boolean keepEncoder) {
        state = State.IDLE;
        if (!keepEncoder) {
            videoEncoder = null;
        }
    }

    public static void notifyEncoder(VideoEncoderHandle encoder) {
        encoder.sourceReady = true;
    }
}
