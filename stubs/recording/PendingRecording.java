// Stands in for the camera library's pending recording.
package recording;

import android.content.Context;

public class PendingRecording {
    public final Context a;
    public final VideoRecorder b;
    public final FileOutputOptions outputOptions;
    // f: audio enabled.
    public boolean f;

    public PendingRecording(Context a, VideoRecorder b, FileOutputOptions outputOptions) {
        this.a = a;
        this.b = b;
        this.outputOptions = outputOptions;
    }
}
