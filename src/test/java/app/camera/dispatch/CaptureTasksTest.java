/*
 * Robolectric tests that run CameraCallbackTask with capture types 4 to 8 and check where each
 * result lands. The test class is itself both the file-save result and the in-memory callback, and
 * it records everything into got. setUp wires a tracker whose callbacks post to the main looper
 * and whose capture signal is already complete.
 */
package app.camera.dispatch;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.os.*;
import capture.*;
import java.io.File;
import java.util.*;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;
import output.OutputTarget;

@RunWith(RobolectricTestRunner.class)
public class CaptureTasksTest implements io.flutter.plugins.camerax.SaveToFileResult, CaptureCallbacks.InMemoryCallback {
    List<Object> got = new ArrayList<>();
    CaptureTracker tracker = new CaptureTracker();
    CaptureListener listener = new CaptureListener();
    File file = new File("shot.jpg");

    public void error(CaptureError error) { got.add(error); }
    public void success(String path) { got.add(path); }
    public void onImage(CapturedImage image) { got.add(image); }
    public void onBitmap(Bitmap bitmap) { got.add(bitmap); }

    @Before
    public void setUp() {
        CaptureCallbacks callbacks = tracker.callbacks = new CaptureCallbacks();
        // Callbacks are posted to the main looper, so they run only when the looper is idled.
        callbacks.executor = new Handler(Looper.getMainLooper())::post;
        callbacks.delegate = new OutputTarget(this, file);
        callbacks.inMemory = this;
        // Completing the signal marks the capture as done before any image arrives; a fresh
        // tracker without it is what triggers the ordering error below.
        tracker.captureSignal.future.complete(null);
        listener.tracker = tracker;
    }

    // Posted to the main looper, as the capture pipeline does.
    void post(int type, Object payload) {
        // Idling right after posting runs the task, and anything it posts in turn, before the
        // assertions.
        new Handler(Looper.getMainLooper()).post(new CameraCallbackTask(listener, type, payload));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void savedPathReachesResult() {
        // Type 6 with a save result sends the output file's absolute path to success and marks the
        // tracker finished.
        post(6, new SaveResult());
        assertTrue(tracker.finished);
        assertEquals(List.of(file.getAbsolutePath()), got);
    }

    @Test
    public void errorReachesResult() {
        CaptureError error = new CaptureError("lens");
        post(4, error);
        assertEquals(List.of(error), got);
        // With the delegate cleared, the next error delivery throws with this message instead of
        // reporting.
        tracker.callbacks.delegate = null;
        assertEquals("One and only one callback is allowed.", assertThrows(IllegalStateException.class, () -> post(4, error)).getMessage());
    }

    @Test
    public void imageReachesCallback() {
        CapturedImage image = new CapturedImage(), dropped = new CapturedImage();
        post(5, image);
        // Once the tracker is aborted, an arriving image is closed and never handed to the
        // callback.
        tracker.aborted = true;
        post(5, dropped);
        assertTrue(dropped.closed);
        assertEquals(List.of(image), got);
        // A new tracker's capture signal is incomplete, so delivering an image now fails on
        // ordering.
        listener.tracker = new CaptureTracker();
        assertEquals("onImageCaptured() must be called before onFinalResult()", assertThrows(IllegalStateException.class, () -> post(5, image)).getMessage());
    }

    @Test
    public void bitmapReachesCallback() {
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        post(7, bitmap);
        tracker.aborted = true;
        // Bitmaps that arrive after an abort are dropped too, so got keeps only the first.
        post(7, bitmap);
        assertEquals(List.of(bitmap), got);
    }

    @Test
    public void offMainThreadThrows() {
        for (int type = 4; type <= 7; type++) {
            // FutureTask captures the task's exception and get rethrows it wrapped, so each
            // failure off the main thread can be checked from the test thread.
            FutureTask<?> off = new FutureTask<>(new CameraCallbackTask(listener, type, null), null);
            new Thread(off).start();
            assertTrue(assertThrows(ExecutionException.class, off::get).getCause() instanceof IllegalStateException);
        }
    }

    @Test
    public void trackerLeavesQueue() {
        CaptureQueue queue = new CaptureQueue();
        CaptureTracker other = new CaptureTracker();
        queue.pendingTrackers.addAll(List.of(tracker, other));
        // Type 8 runs directly on the queue and removes only the given tracker, keeping the others
        // in order.
        new CameraCallbackTask(queue, 8, tracker).run();
        assertEquals(List.of(other), List.copyOf(queue.pendingTrackers));
    }
}
