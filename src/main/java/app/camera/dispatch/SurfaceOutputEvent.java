/*
 * Immutable event carrying the output surface that it reports on.
 */
package app.camera.dispatch;

public final class SurfaceOutputEvent {
    public final processing.OutputSurface output;

    public SurfaceOutputEvent(processing.OutputSurface output) {
        this.output = output;
    }
}
