// Stands in for the camera library's use-case state.
package B;

public enum H0_2 {
    INACTIVE
}
