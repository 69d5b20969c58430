// Stands in for the camera library's zoom state.
package B;

public class K0_2 {
    public float minZoomRatio;
    public float maxZoomRatio;
}
