// Stands in for the camera library's camera characteristics holder.
package P3;

public class v_2 {
    public String b; // camera id

    public v_2(String cameraId) {
        b = cameraId;
    }
}
