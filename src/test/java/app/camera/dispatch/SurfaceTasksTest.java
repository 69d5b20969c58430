/*
 * Drives the GL processors through CameraCallbackTask on their GL executor. Types 13 to 19 queue
 * requests, attach outputs, provide input surfaces and report output events, and type 3 passes an
 * order to a handler. A SurfaceTexture shadow records the texture name and buffer size that each
 * texture was given.
 */
package app.camera.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.os.*;
import android.util.Size;
import android.view.Surface;
import dualprocessing.DualSurfaceProcessor;
import functional.ValueSink;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import processing.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SurfaceTasksTest.Texture.class)
public class SurfaceTasksTest {
    @Implements(SurfaceTexture.class)
    public static class Texture {
        int name;
        Size size;
        /**
         * Captures the texture name from native init so tests can match it to the renderer's
         * texture id.
         */
        @Implementation protected void nativeInit(boolean d, int tex, boolean s, java.lang.ref.WeakReference<?> w) {
            name = tex;
        }
        @Implementation protected void nativeSetDefaultBufferSize(int w, int h) {
            size = new Size(w, h);
        }
    }

    static Texture texture(SurfaceTexture st) { return Shadow.extract(st); }

    // The looper that frame callbacks of this texture are posted on.
    static Looper frames(SurfaceTexture st) {
        // Reads the private handler field of SurfaceTexture to learn which looper frame callbacks
        // go to.
        return ReflectionHelpers.<Handler>getField(st, "mOnFrameAvailableHandler").getLooper();
    }

    static void onGl(Executor gl, Runnable task) throws Exception {
        FutureTask<?> done = new FutureTask<>(task, null);
        gl.execute(done);
        // Blocks until the task has run on the GL executor, rethrowing its failure wrapped in
        // ExecutionException and giving up after five seconds.
        done.get(5, TimeUnit.SECONDS);
    }

    static void onGl(Executor gl, Object target, int type, Object payload) throws Exception {
        onGl(gl, new CameraCallbackTask(target, type, payload));
    }

    static OutputSurface output() { return new OutputSurface(new Surface(new SurfaceTexture(9))); }

    @Test
    public void inputSurfaceIsProvidedAndReleased() throws Exception {
        GlFrameProcessor p = new GlFrameProcessor();
        SurfaceOrder order = new SurfaceOrder(new Size(1920, 1080), true);
        // Type 15 on the GL thread gives the order a valid surface bound to the renderer's
        // external texture, sized to the order, with frames delivered on the GL looper.
        onGl(p.glExecutor, p, 15, order);
        SurfaceTexture st = shadowOf(order.surface).getSurfaceTexture();
        assertTrue(order.surface.isValid());
        assertEquals(p.renderer.externalTextureId, texture(st).name);
        assertEquals(new Size(1920, 1080), texture(st).size);
        assertEquals(1, p.inputCount);
        assertSame(p.glHandler.getLooper(), frames(st));

        order.end();
        // The release goes through the executor, so an empty GL task is queued behind it before
        // the count and validity are checked.
        onGl(p.glExecutor, () -> {});
        assertEquals(0, p.inputCount);
        assertFalse(order.surface.isValid());
    }

    @Test
    public void inputNeedsGlThreadAndInitializedRenderer() throws Exception {
        GlFrameProcessor p = new GlFrameProcessor();
        Runnable task = new CameraCallbackTask(p, 15, new SurfaceOrder(null, true));
        onGl(p.glExecutor, () -> {});
        // Run off the GL thread, the task fails directly.
        assertThrows(IllegalStateException.class, task::run);
        // With a new GlRenderer the task fails even on the GL thread, and the failure arrives as
        // the cause of the ExecutionException.
        p.renderer = new GlRenderer();
        Exception e = assertThrows(ExecutionException.class, () -> onGl(p.glExecutor, task));
        assertTrue(e.getCause() instanceof IllegalStateException);
    }

    @Test
    public void outputIsRegisteredUntilItCloses() throws Exception {
        GlFrameProcessor p = new GlFrameProcessor();
        OutputSurface out = output();
        onGl(p.glExecutor, p, 14, out);
        assertEquals(List.of(out.surface), p.renderer.outputSurfaces);
        assertEquals(Map.of(out, out.surface), p.outputSurfaces);
        // Closing the output unregisters it from both the renderer and the processor map once the
        // queued GL work runs.
        out.close();
        onGl(p.glExecutor, () -> {});
        assertTrue(p.renderer.outputSurfaces.isEmpty());
        assertTrue(p.outputSurfaces.isEmpty());
    }

    @Test
    public void requestIsQueuedAndCloseEventDelivered() throws Exception {
        GlFrameProcessor p = new GlFrameProcessor();
        QueuedRequest request = new QueuedRequest();
        // Type 13 adds the request to pendingRequests.
        onGl(p.glExecutor, p, 13, request);
        assertTrue(p.pendingRequests.contains(request));

        OutputSurface out = output();
        List<Object> events = new ArrayList<>();
        // Type 16 hands a SurfaceOutputEvent for the target output to the sink held in the payload
        // reference.
        onGl(p.glExecutor, out, 16, new java.util.concurrent.atomic.AtomicReference<ValueSink>(events::add));
        assertSame(out, ((SurfaceOutputEvent) events.get(0)).output);
    }

    @Test
    public void dualProcessorKeepsInputsAndOutputs() throws Exception {
        DualSurfaceProcessor p = new DualSurfaceProcessor();
        Size size = new Size(64, 48);
        onGl(p.glExecutor, p, 18, new SurfaceOrder(size, true));
        // The primary and secondary orders fill separate textures, each bound to its own renderer
        // texture id.
        onGl(p.glExecutor, p, 18, new SurfaceOrder(size, false));
        assertEquals(p.renderer.primaryTextureId, texture(p.primaryTexture).name);
        assertEquals(p.renderer.secondaryTextureId, texture(p.secondaryTexture).name);
        assertSame(p.glHandler.getLooper(), frames(p.secondaryTexture));

        OutputSurface out = output();
        // Type 19 registers an output on the dual processor the same way type 14 does on the
        // single one.
        onGl(p.glExecutor, p, 19, out);
        assertEquals(List.of(out.surface), p.renderer.outputSurfaces);
        assertEquals(Map.of(out, out.surface), p.outputSurfaces);
        out.close();
        onGl(p.glExecutor, () -> {});
        assertTrue(p.outputSurfaces.isEmpty());
    }

    @Test
    public void handlerReceivesOrder() {
        List<SurfaceOrder> handled = new ArrayList<>();
        SurfaceOrder order = new SurfaceOrder(null, true);
        // Type 3 hands the order to the handler target unchanged.
        new CameraCallbackTask((SurfaceOrderHandler) handled::add, 3, order).run();
        assertEquals(List.of(order), handled);
    }
}
