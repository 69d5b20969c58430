/*
 * Runs three host calls in one Robolectric test and prints their results instead of asserting
 * them. A lambda messenger plays the Dart side: it decodes each outgoing message, prints the
 * arguments and answers with an encoded empty list. Both helpers share one InstanceManager, so the
 * ids used in step one (1 and 2) and step two (3) all live in the same table and must not collide.
 * The last step gives a CallResult to a callback task, which prints whichever outcome the task
 * reports.
 */
package example;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;
import android.util.Rational;

import app.camera.dispatch.CameraCallbackTask;
import io.flutter.plugins.camerax.CameraXHelper;
import io.flutter.plugins.camerax.InstanceManager;
import io.flutter.plugins.camerax.FlutterApiCodec;
import io.flutter.plugins.camerax.ExposureCompensationRange;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import static org.robolectric.Shadows.shadowOf;

/** Plays the host and the Dart side for three jobs: mvn -B -q test -Dtest=HostExample */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() {
        // The Dart side: prints each message it is sent and answers with an empty reply.
        messaging.BinaryMessenger messenger = (channel, message, reply) -> {
            // Every message is decoded with the exposure-state codec whatever the channel, and the
            // result is expected to be a list of arguments.
            List<?> arguments = (List<?>) FlutterApiCodec.EXPOSURE_STATE.decodeMessage(message);
            // ExposureCompensationRange arguments print as "range min..max"; every other argument
            // prints through String.valueOf.
            System.out.println("Dart side got on " + channel + ": " + arguments.stream()
                    .map(a -> a instanceof ExposureCompensationRange ? "range " + ((ExposureCompensationRange) a).minCompensation + ".." + ((ExposureCompensationRange) a).maxCompensation : String.valueOf(a)).toList());
            // Every send gets an encoded empty list as its reply.
            reply.reply(FlutterApiCodec.EXPOSURE_STATE.encodeMessage(new ArrayList<>()));
        };
        // Prints whichever of success or error the callback task in step three calls.
        channel.CallResult result = new channel.CallResult() {
            public void success(Object value) {
                System.out.println("Call result: " + value);
            }

            public void error(String code, String message, Object details) {
                System.out.println("Call error: " + code + " " + message);
            }
        };
        Context context = RuntimeEnvironment.getApplication();
        // Shared by both helpers, so the camera info registered under 3 is visible to cameraApi,
        // and ids 1 and 2 from step one stay taken.
        InstanceManager instanceManager = new InstanceManager();

        // 1. createImageAnalysis, then setAnalyzer with an analyzer the Dart side registered.
        CameraXHelper analysisApi = new CameraXHelper(context, instanceManager, new camera.CameraXProxy(), 0);
        // The new analysis gets id 1; as CameraCallsTest shows, the next two arguments are the
        // target rotation (0 here) and the camera selector id (none here).
        analysisApi.createImageAnalysis(1L, 0L, null);
        // Registered as if Dart had created it, under id 2, so setAnalyzer can look it up by that
        // id.
        instanceManager.addDartCreatedInstance(2L, new usecase.Analyzer() {});
        analysisApi.setAnalyzer(1L, 2L);
        usecase.ImageAnalysis analysis = (usecase.ImageAnalysis) instanceManager.getInstance(1L);
        // Reference comparison: this is true only if the analysis holds the very object registered
        // under 2.
        System.out.println("Image analysis 1 has analyzer 2: " + (analysis.analyzerSlot.analyzer == instanceManager.getInstance(2L)));

        // 2. getExposureState on a camera info built from camera characteristics.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Range -6..6 with step 1/3; CameraCallsTest shows the step reaches Dart as a double,
        // about 0.333 here.
        shadowOf(characteristics).set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(-6, 6));
        shadowOf(characteristics).set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 3));
        androidx.camera.core.impl.CameraInfoInternal cameraInfo = new androidx.camera.core.impl.CameraInfoInternal();
        cameraInfo.exposureState = new camera.ExposureState();
        cameraInfo.exposureState.characteristics = new camera.CharacteristicsReader(characteristics);
        instanceManager.addDartCreatedInstance(3L, cameraInfo);
        // Built with the messenger, so getExposureState announces the new state to the Dart side,
        // and that line is printed before the returned id.
        CameraXHelper cameraApi = new CameraXHelper(messenger, instanceManager, 2);
        System.out.println("Exposure state id: " + cameraApi.getExposureState(3L));

        // 3. The scanner's start reply.
        new CameraCallbackTask(result, 24, new scanner.StartResult(7L, 1920.0, 1080.0, 0, 2)).run();
    }
}
