// Stands in for the camera library's video quality selector.
package S;

public class q_2 {
}
