package app.camera.dispatch;

/** A new value from an observed source, handed unchanged to its observer. */
public class ObservedValue {
}
