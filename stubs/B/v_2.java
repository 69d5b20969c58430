// Stands in for the camera library's camera-state types.
package B;

public enum v_2 {
    OPEN, OPENING, CLOSING, CLOSED, PENDING_OPEN
}
