/*
 * Single-method callback for a piece of work that others run later.
 */
package app.camera.dispatch;

/** One step of deferred work; the caller hands it in. */
public interface DeferredStep {
    void perform();
}
