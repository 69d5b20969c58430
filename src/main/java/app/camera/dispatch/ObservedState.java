package app.camera.dispatch;

/** A new state from an observed source, handed unchanged to its observer. */
public class ObservedState {
}
