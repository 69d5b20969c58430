// Stands in for the camera library's camera characteristics holder.
package camera;

public class CameraIdentity {
    public String cameraId;

    public CameraIdentity(String cameraId) {
        this.cameraId = cameraId;
    }
}
