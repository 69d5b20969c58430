// Stands in for the camera library's camera selector.
package camera;

public class CameraSelector {
}
