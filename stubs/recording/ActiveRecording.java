// Stands in for the camera library's recording in progress.
package recording;

import functional.ValueSink;

public class ActiveRecording {
    // The user's listener; it receives each RecordEvent.
    public ValueSink eventListener;
}
