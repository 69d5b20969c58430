// Stands in for the camera library's camera-state error.
package B;

public class g_2 {
    public int a;
}
