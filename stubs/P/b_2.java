// Stands in for the camera library's camera selector.
package P;

public class b_2 {
}
