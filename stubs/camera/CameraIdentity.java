// Stands in for the camera library's camera characteristics holder.
package camera;

public class CameraIdentity {
    public String b; // camera id

    public CameraIdentity(String cameraId) {
        b = cameraId;
    }
}
