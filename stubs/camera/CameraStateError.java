// Stands in for the camera library's camera-state error.
package camera;

public class CameraStateError {
    public int code;
}
