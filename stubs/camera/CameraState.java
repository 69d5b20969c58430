// Stands in for the camera library's camera state: its type and its error, if any.
package camera;

public class CameraState {
    public CameraStateKind type;
    public CameraStateError error;
}
