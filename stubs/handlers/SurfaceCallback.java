// Stands in for the camera library's listener for a processor output's close.
package handlers;

import dualprocessing.DualSurfaceProcessor;
import processing.GlFrameProcessor;
import processing.OutputSurface;

public final class SurfaceCallback implements functional.ValueSink {
    public final Object processor;
    public final int kind;
    public final OutputSurface output;

    public SurfaceCallback(Object processor, int kind, OutputSurface output) {
        this.processor = processor;
        this.kind = kind;
        this.output = output;
    }

    // Kind 1: a GlFrameProcessor's output; kind 2: a DualSurfaceProcessor's.
    @Override
    public void accept(Object closeEvent) {
        if (kind == 1) {
            GlFrameProcessor p = (GlFrameProcessor) processor;
            p.renderer.unregisterOutputSurface(p.outputSurfaces.remove(output));
        } else {
            DualSurfaceProcessor p = (DualSurfaceProcessor) processor;
            p.renderer.unregisterOutputSurface(p.outputSurfaces.remove(output));
        }
    }
}
