/*
 * Runs CameraCallbackTask synchronously against recording objects. Type 26 feeds source state
 * changes to the engine, 27 submits to a serial executor, 28 delivers a record event, and 99
 * refreshes a video stage's stream surface.
 */
package app.camera.dispatch;

import static org.junit.Assert.*;

import encoding.VideoEncoderHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import processing.SettableOutput;
import recording.*;

@RunWith(RobolectricTestRunner.class)
public class RecordingTasksTest {
    final List<Object> events = new ArrayList<>();

    static void run(Object target, int type, Object payload) {
        new CameraCallbackTask(target, type, payload).run();
    }

    ActiveRecording recording() {
        ActiveRecording recording = new ActiveRecording();
        // Every event the recording emits is collected in events for the assertions.
        recording.eventListener = events::add;
        return recording;
    }

    @Test
    public void sourceStateChangesDriveTheRecorder() {
        RecordingEngine engine = new RecordingEngine();
        ActiveRecording recording = recording();
        engine.inProgressRecording = engine.activeRecording = recording;
        // An inactive source during a recording sets the flag, detaches the active recording and
        // emits a final event with reason 4.
        run(engine, 26, SourceState.INACTIVE);
        assertTrue(engine.sourceInactiveWhileRecording);
        assertNull(engine.activeRecording);
        assertTrue(((RecordEvent) events.get(0)).isFinal);
        assertEquals(4, ((RecordEvent) events.get(0)).reason);
        // The same state again changes nothing.
        engine.inProgressRecording = engine.activeRecording = recording;
        // Repeating INACTIVE does nothing even with the recording restored, because the state did
        // not change.
        run(engine, 26, SourceState.INACTIVE);
        assertEquals(1, events.size());

        RecordingEngine idle = new RecordingEngine();
        idle.state = RecordingEngine.State.INITIALIZING;
        ScheduledRetry retry = idle.retryTask = new ScheduledRetry();
        FutureTask<?> retryFuture = new FutureTask<>(() -> null);
        retry.future = retryFuture;
        // While initializing, going inactive cancels both the retry and its future, clears both
        // references and returns the engine to IDLE.
        run(idle, 26, SourceState.INACTIVE);
        assertTrue(retry.cancelled && retryFuture.isCancelled());
        assertNull(retry.future);
        assertNull(idle.retryTask);
        assertEquals(RecordingEngine.State.IDLE, idle.state);

        for (boolean fired : new boolean[] {false, true}) {
            engine.videoSourceState = SourceState.INACTIVE;
            engine.videoEncoder = new VideoEncoderHandle();
            FutureTask<?> timeout = new FutureTask<>(() -> null);
            // In the second round the timeout future is already done before the state changes.
            if (fired) timeout.run();
            engine.sourceTimeoutFuture = timeout;
            run(engine, 26, SourceState.ACTIVE_NON_STREAMING);
            // The encoder is told the source is ready only when the timeout had not yet completed.
            assertEquals(!fired, engine.videoEncoder.sourceReady);
        }
        // The same state again leaves a pending timeout alone.
        FutureTask<?> pending = new FutureTask<>(() -> null);
        engine.sourceTimeoutFuture = pending;
        // The same state again leaves the pending timeout uncancelled.
        run(engine, 26, SourceState.ACTIVE_NON_STREAMING);
        assertFalse(pending.isCancelled());
    }

    @Test
    public void serialExecutorRunsTasksOneAtATimeInOrder() {
        List<Runnable> below = new ArrayList<>();
        core.SerialExecutor executor = new core.SerialExecutor(below::add);
        run(executor, 27, (Runnable) () -> events.add(1));
        run(executor, 27, (Runnable) () -> events.add(2));
        // Two submissions reach the underlying executor as one, because the second waits behind
        // the first.
        assertEquals(1, below.size());
        // Running that one task runs the first job and only then submits the next, which is why a
        // second entry exists now.
        below.get(0).run();
        below.get(1).run();
        assertEquals(List.of(1, 2), events);
    }

    @Test
    public void recordEventReachesTheListener() {
        RecordEvent event = new RecordEvent(false, 0, null);
        run(recording(), 28, event);
        assertEquals(List.of(event), events);
    }

    @Test
    public void stageRefreshesOnlyForItsOwnSurface() {
        VideoOutputStage stage = new VideoOutputStage();
        SettableOutput held = new SettableOutput();
        stage.deferredSurface = held;
        // A surface other than the deferred one is ignored; only the stage's own deferred surface
        // becomes the stream surface.
        run(stage, 99, new SettableOutput());
        assertNull(stage.streamSurface);
        run(stage, 99, held);
        assertSame(held, stage.streamSurface);
    }
}
