// Stands in for the camera library's pending recording.
package recording;

import android.content.Context;

public class PendingRecording {
    public final Context context;
    public final VideoRecorder recorder;
    public final FileOutputOptions outputOptions;
    /**
     * Set directly; the library's withAudioEnabled checks audio permission first.
     */
    public boolean audioEnabled;

    public PendingRecording(Context context, VideoRecorder recorder, FileOutputOptions outputOptions) {
        this.context = context;
        this.recorder = recorder;
        this.outputOptions = outputOptions;
    }
}
