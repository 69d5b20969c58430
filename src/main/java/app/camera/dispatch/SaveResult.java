package app.camera.dispatch;

/** The outcome of saving a capture; the saved file itself is the output target's. */
public class SaveResult {
}
