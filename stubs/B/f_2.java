// Stands in for the camera library's camera state: its type and its error, if any.
package B;

public class f_2 {
    public v_2 a;
    public g_2 b;
}
