// Stands in for the camera library's camera-state types.
package camera;

public enum CameraStateKind {
    OPEN, OPENING, CLOSING, CLOSED, PENDING_OPEN
}
