// Stands in for the camera library's zoom state.
package camera;

public class ZoomState {
    public float minZoomRatio;
    public float maxZoomRatio;
}
