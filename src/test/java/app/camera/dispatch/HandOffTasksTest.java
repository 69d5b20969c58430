/*
 * Checks the hand-off types of CameraCallbackTask. Each task runs synchronously on the test
 * thread, and the effect on its target or payload is asserted.
 */
package app.camera.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;
import androidx.camera.core.impl.Observer;
import futures.*;
import java.io.File;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import profile.InstallTask;
import transition.*;

@RunWith(RobolectricTestRunner.class)
public class HandOffTasksTest {
    List<Object> seen = new ArrayList<>();
    Context context = RuntimeEnvironment.getApplication();

    static void run(Object target, int type, Object payload) {
        new CameraCallbackTask(target, type, payload).run();
    }

    @Test
    public void valueAndStateReachObserver() {
        ObservedValue value = new ObservedValue();
        ObservedState state = new ObservedState();
        Observer observer = seen::add;
        // Types 0 and 2 pass the target itself, unchanged, to the observer in the payload.
        run(value, 0, observer);
        run(state, 2, observer);
        assertEquals(List.of(value, state), seen);
    }

    @Test
    public void secondStepIsOptional() {
        // Type 1 runs the target step and then the payload step; a null payload is skipped without
        // error.
        run((DeferredStep) () -> seen.add(1), 1, (DeferredStep) () -> seen.add(2));
        run((DeferredStep) () -> seen.add(3), 1, null);
        assertEquals(List.of(1, 2, 3), seen);
    }

    @Test
    public void futureSetOtherCancelled() throws Exception {
        ResultSetter setter = new ResultSetter();
        PendingFuture other = new PendingFuture();
        run(setter, 11, other);
        // getNow returns its argument only when the future is incomplete, so null here proves it
        // completed with null.
        assertNull(setter.future.getNow(other));
        assertTrue(other.isCancelled());
    }

    @Test
    public void effectEndCompletesOperation() {
        EffectsController controller = new EffectsController();
        controller.operation = new EffectOperation();
        // Type 12 takes a view as its target and completes the controller's current operation.
        run(new FrameLayout(context), 12, controller);
        assertTrue(controller.operation.completed);
    }

    @Test
    public void profileInstalledAfterDelay() {
        File marker = new File(context.getFilesDir(), InstallTask.MARKER);
        run(null, 17, context);
        // Nothing is written through 4999 ms, and by 6099 ms the marker exists, so the install
        // waits for a time between those bounds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertFalse(marker.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(marker.exists());
    }
}
