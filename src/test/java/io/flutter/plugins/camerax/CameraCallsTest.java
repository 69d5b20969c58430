/*
 * Tests the CameraX host helpers against a shared InstanceManager and a recording messenger. The
 * messenger appends each channel name and decoded argument list to two parallel lists and replies
 * with an empty list, so tests check by index what was announced to Dart and in what order.
 * analysisHelper is built with the application context for use-case calls, and api is built with
 * the messenger for calls that create Dart-side objects. The camera helper builds a
 * CameraInfoInternal whose exposure state reads the AE compensation range and step from shadowed
 * characteristics.
 */
package io.flutter.plugins.camerax;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;
import android.util.Rational;

import androidx.camera.core.impl.CameraInfoInternal;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import usecase.ImageAnalysis;

@RunWith(RobolectricTestRunner.class)
public class CameraCallsTest {
    /**
     * channels[i] and messages[i] describe the same send; both lists grow only inside the
     * messenger.
     */
    final List<String> channels = new ArrayList<>();
    final List<List<?>> messages = new ArrayList<>();
    final messaging.BinaryMessenger messenger = (channel, message, reply) -> {
        channels.add(channel);
        // Every message is decoded with the camera-state codec whatever its channel.
        messages.add((List<?>) FlutterApiCodec.CAMERA_STATE.decodeMessage(message));
        reply.reply(FlutterApiCodec.CAMERA_STATE.encodeMessage(new ArrayList<>()));
    };
    final InstanceManager im = new InstanceManager();
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built with a context, so setAnalyzer can hand out the context's main executor.
     */
    final CameraXHelper analysisHelper = new CameraXHelper(context, im, new camera.CameraXProxy(), 0);
    final CameraXHelper api = new CameraXHelper(messenger, im, 2);

    @Test
    public void createImageAnalysisRegistersTheConfiguredAnalysis() {
        camera.CameraSelector selector = new camera.CameraSelector();
        im.addDartCreatedInstance(3, selector);
        // Id 10 for the analysis, target rotation 1, and the camera selector looked up by id 3.
        analysisHelper.createImageAnalysis(10L, 1L, 3L);
        ImageAnalysis analysis = (ImageAnalysis) im.getInstance(10);
        assertEquals(1, analysis.config.options.options.get(androidx.camera.core.impl.ImageOutputOptions.OPTION_TARGET_ROTATION));
        assertSame(selector, analysis.config.options.options.get(androidx.camera.core.impl.ImageOutputOptions.OPTION_CAMERA_SELECTOR));
        // An unregistered selector id (99) fails with NullPointerException rather than giving an
        // analysis without a selector.
        assertThrows(NullPointerException.class, () -> analysisHelper.createImageAnalysis(11L, null, 99L));
    }

    @Test
    public void setAnalyzerAndRemoveObserver() {
        analysisHelper.createImageAnalysis(10L, null, null);
        ImageAnalysis analysis = (ImageAnalysis) im.getInstance(10);
        usecase.Analyzer analyzer = new usecase.Analyzer() {};
        im.addDartCreatedInstance(20, analyzer);
        analysisHelper.setAnalyzer(10L, 20L);
        assertSame(analyzer, analysis.analyzerSlot.analyzer);
        // The analyzer is set to run on the context's main executor.
        assertSame(context.getMainExecutor(), analysis.analyzerSlot.executor);
        // After setAnalyzer the instance manager's cleanup interval is 1000 ms; removeObserver
        // below changes it to 3000 ms.
        assertEquals(1000L, im.cleanupIntervalMs);
        // Without a context there is no executor to give, so setAnalyzer throws
        // IllegalStateException.
        CameraXHelper noContext = new CameraXHelper(null, im, new camera.CameraXProxy(), 0);
        assertThrows(IllegalStateException.class, () -> noContext.setAnalyzer(10L, 20L));

        List<usecase.UseCaseState> heard = new ArrayList<>();
        // The listener records the state of each use case it is called with, to capture what
        // removeObserver reports.
        analysis.attachment = useCase -> heard.add(useCase.state);
        // Clears the analyzer, notifies the attachment exactly once with INACTIVE, drops the
        // listener and sets the cleanup interval to 3000 ms.
        analysisHelper.removeObserver(10L);
        assertNull(analysis.analyzerSlot.analyzer);
        assertEquals(List.of(usecase.UseCaseState.INACTIVE), heard);
        assertNull(analysis.attachment);
        assertEquals(3000L, im.cleanupIntervalMs);
    }

    /**
     * Builds a camera info whose exposure state reads the given compensation range and step, plus
     * an empty zoom LiveData that getZoomState can announce.
     */
    CameraInfoInternal camera(Range<Integer> range, Rational step) {
        CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(chars).set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, range);
        shadowOf(chars).set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, step);
        CameraInfoInternal info = new CameraInfoInternal();
        info.exposureState = new camera.ExposureState();
        info.exposureState.characteristics = new camera.CharacteristicsReader(chars);
        info.zoomState = new LiveData();
        return info;
    }

    @Test
    public void getExposureStateAnnouncesOnce() {
        im.addDartCreatedInstance(1, camera(new Range<>(-12, 12), new Rational(1, 6)));
        // The first call announces the new state on the create channel with the arguments [id,
        // range, step].
        Long id = api.getExposureState(1L);
        assertEquals("dev.flutter.pigeon.ExposureStateFlutterApi.create", channels.get(0));
        ExposureCompensationRange range = (ExposureCompensationRange) messages.get(0).get(1);
        // The range bounds arrive as Longs -12 and 12, and the step 1/6 arrives as the double
        // 1/6.0, about 0.1667.
        assertEquals(List.of(id, -12L, 12L, 1 / 6.0), List.of(messages.get(0).get(0), range.minCompensation, range.maxCompensation, messages.get(0).get(2)));
        // A second call for the same camera returns the same id and sends nothing more, so
        // channels still holds one entry.
        assertEquals(id, api.getExposureState(1L));
        assertEquals(1, channels.size());

        im.addDartCreatedInstance(2, camera(new Range<>(0, 0), new Rational(1, 3)));
        api.getExposureState(2L);
        // With a 0..0 range the step is sent as 0.0, even though the characteristic step is 1/3.
        assertEquals(0.0, messages.get(1).get(2));
    }

    @Test
    public void getZoomStateAnnouncesTheLiveDataOnce() {
        CameraInfoInternal info = camera(new Range<>(0, 0), Rational.ZERO);
        im.addDartCreatedInstance(1, info);
        Long id = api.getZoomState(1L);
        // The returned id is the one the InstanceManager holds for this camera's zoomState
        // LiveData.
        assertEquals(id, im.getIdentifier(info.zoomState));
        assertEquals(id, api.getZoomState(1L));
        // Only one LiveData create message is sent across both calls.
        assertEquals(List.of("dev.flutter.pigeon.LiveDataFlutterApi.create"), channels);
        assertEquals(id, messages.get(0).get(0));
        // The second argument wraps the LiveData type; here its value is ZOOM_STATE.
        assertEquals(LiveDataSupportedType.ZOOM_STATE, ((LiveDataSupportedTypeData) messages.get(0).get(1)).value);
    }

    /**
     * Wraps a LiveDataSupportedType in the data class that getLiveDataValue takes.
     */
    LiveDataSupportedTypeData type(LiveDataSupportedType g) {
        LiveDataSupportedTypeData type = new LiveDataSupportedTypeData();
        type.value = g;
        return type;
    }

    @Test
    public void getLiveDataValue() {
        LiveData liveData = new LiveData();
        im.addDartCreatedInstance(1, liveData);
        // With no value set, getLiveDataValue returns null and announces nothing.
        assertNull(api.getLiveDataValue(1L, type(LiveDataSupportedType.CAMERA_STATE)));
        assertTrue(channels.isEmpty());

        camera.CameraState state = new camera.CameraState();
        state.type = camera.CameraStateKind.CLOSING;
        state.error = new camera.CameraStateError();
        state.error.code = 5;
        liveData.value = state;
        // A state that carries an error announces the error first, then the state, which refers to
        // the error by its id.
        Long stateId = api.getLiveDataValue(1L, type(LiveDataSupportedType.CAMERA_STATE));
        Long errorId = im.getIdentifier(state.error);
        assertEquals(List.of("dev.flutter.pigeon.CameraStateErrorFlutterApi.create",
                "dev.flutter.pigeon.CameraStateFlutterApi.create"), channels);
        // The error message is [error id, 5], with the code sent as a Long.
        assertEquals(List.of(errorId, 5L), messages.get(0));
        // The state message is [state id, type, error id].
        assertEquals(List.of(stateId, errorId), List.of(messages.get(1).get(0), messages.get(1).get(2)));
        assertEquals(CameraStateType.CLOSING, ((CameraStateTypeData) messages.get(1).get(1)).value);

        camera.ZoomState zoom = new camera.ZoomState();
        zoom.minZoomRatio = 1f;
        zoom.maxZoomRatio = 8f;
        liveData.value = zoom;
        Long zoomId = api.getLiveDataValue(1L, type(LiveDataSupportedType.ZOOM_STATE));
        assertEquals("dev.flutter.pigeon.ZoomStateFlutterApi.create", channels.get(2));
        // Zoom ratios 1f and 8f are sent after the id as the doubles 1.0 and 8.0.
        assertEquals(List.of(zoomId, 1.0, 8.0), messages.get(2));

        for (camera.CameraStateKind t : camera.CameraStateKind.values()) {
            // toCameraState maps each CameraStateKind to the CameraStateType constant with the
            // same name, so the two enums must keep matching names.
            assertEquals(t.name(), CameraXHelper.toCameraState(t).name());
        }
    }
}
