// Stands in for the camera library's video encoder.
package encoding;

public class VideoEncoderHandle {
    // Set once the encoder has been told that its source is active.
    public boolean sourceReady;
}
