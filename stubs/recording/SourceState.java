// Stands in for the camera library's video source state.
package recording;

public enum SourceState {
    INACTIVE,
    ACTIVE_NON_STREAMING
}
