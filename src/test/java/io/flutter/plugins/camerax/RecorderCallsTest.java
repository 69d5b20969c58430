/*
 * Tests recorder creation and recording preparation. The messenger records each channel and raw
 * message and never replies. One InstanceManager is shared by a helper built with a host activity
 * and one built with no context, and the latter must throw on calls that need a context. Granting
 * or denying RECORD_AUDIO on the shadowed application decides whether prepareRecording enables
 * audio.
 */
package io.flutter.plugins.camerax;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.util.Range;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecorderCallsTest {
    final List<Object[]> sent = new ArrayList<>();
    /**
     * Never replies; tests only inspect what was sent.
     */
    final messaging.BinaryMessenger messenger = (channel, message, reply) -> sent.add(new Object[] {channel, message});
    final InstanceManager im = new InstanceManager();
    final CameraXHelper helper = new CameraXHelper(messenger, im,
            Robolectric.buildActivity(host.HostActivity.class).get());
    final CameraXHelper noContext = new CameraXHelper(null, im, new FlutterApiSender(messenger, im), 4);

    @Test
    public void createRecorderAppliesTheVideoSpecOptions() {
        recording.QualitySelector selector = new recording.QualitySelector();
        im.addDartCreatedInstance(5, selector);
        // Id 10, aspect ratio 1, target bitrate 3,000,000 and quality selector id 5.
        helper.createRecorder(10L, 1L, 3_000_000L, 5L);
        recording.VideoSpec spec = ((recording.MediaSpec) recording.VideoRecorder.currentValue(((recording.VideoRecorder) im.getInstance(10)).mediaSpec)).videoSpec;
        assertEquals(1, spec.aspectRatio);
        // A single target bitrate becomes a range with equal bounds.
        assertEquals(new Range<>(3_000_000, 3_000_000), spec.bitrate);
        assertSame(selector, spec.qualitySelector);
        Exception e = assertThrows(IllegalArgumentException.class, () -> helper.createRecorder(11L, null, 0L, null));
        // A bitrate of 0 is rejected with exactly this message.
        assertEquals("The requested target bitrate 0 is not supported. Target bitrate must be greater than 0.", e.getMessage());
        // Without a context createRecorder throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> noContext.createRecorder(12L, null, null, null));
    }

    @Test
    public void prepareRecordingRegistersAndAnnouncesThePendingRecording() {
        Application app = RuntimeEnvironment.getApplication();
        helper.createRecorder(1L, null, null, null);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Returns the id of a new pending recording that writes to this path.
        Long id = helper.prepareRecording(1L, "/tmp/clip.mp4");
        recording.PendingRecording pending = (recording.PendingRecording) im.getInstance(id);
        assertEquals("/tmp/clip.mp4", pending.outputOptions.options.file.getPath());
        // Audio is on because RECORD_AUDIO was granted just before.
        assertTrue(pending.audioEnabled);
        assertEquals("dev.flutter.pigeon.PendingRecordingFlutterApi.create", sent.get(0)[0]);
        // The create message carries only the new id.
        assertEquals(List.of(id), FlutterApiCodec.PENDING_RECORDING.decodeMessage((ByteBuffer) sent.get(0)[1]));

        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // After the permission is denied, the next pending recording has audio off.
        assertFalse(((recording.PendingRecording) im.getInstance(helper.prepareRecording(1L, "/tmp/b.mp4"))).audioEnabled);
        assertThrows(IllegalStateException.class, () -> noContext.prepareRecording(1L, "/tmp/c.mp4"));
    }
}
