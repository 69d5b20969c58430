/*
 * Runs one deferred callback chosen by an integer code, so that a single Runnable type can be
 * posted to executors and handlers for camera capture, GL surface processing, scanner results,
 * event channels and video recording. The constructor stores a code and two untyped values. run()
 * switches on the code and casts target and payload to whatever that branch needs. Several
 * branches create further tasks of this type, so one piece of work can move across executors: the
 * capture branches 4 and 6 post codes 10 and 9 onto the callbacks' executor. Any code not in 0 to
 * 28 falls through to the video output branch.
 */
package app.camera.dispatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.ViewGroup;

import androidx.camera.core.impl.Observer;
import capture.CallbackDispatch;
import capture.CaptureCallbacks;
import capture.CaptureListener;
import capture.CaptureQueue;
import capture.CaptureTracker;
import channel.CallResult;
import common.DeferredTask;
import common.EventSinkHolder;
import core.DebugLog;
import core.GlExecutor;
import core.SerialExecutor;
import dualprocessing.DualRenderer;
import dualprocessing.DualSurfaceProcessor;
import dualprocessing.DualSurfaceReleaseCallback;
import encoding.VideoEncoderHandle;
import errors.AlreadyStartedException;
import errors.CameraOpenException;
import errors.NoCameraException;
import functional.ValueSink;
import futures.PendingFuture;
import futures.ResultSetter;
import gl.GlChecks;
import handlers.SurfaceCallback;
import io.flutter.plugins.camerax.SaveToFileResult;
import messaging.EventCodec;
import messaging.MessageSender;
import messaging.SinkState;
import output.OutputTarget;
import processing.GlFrameProcessor;
import processing.GlRenderer;
import processing.OutputSurface;
import processing.QueuedRequest;
import processing.SettableOutput;
import processing.SurfaceReleaseCallback;
import profile.AsyncHandlers;
import profile.InstallTask;
import recording.ActiveRecording;
import recording.RecordEvent;
import recording.RecordingEngine;
import recording.ScheduledRetry;
import recording.SourceState;
import recording.VideoOutputStage;
import scanner.StartResult;
import shared.ScannerHandler;
import shared.StateChecks;
import shared.ThreadChecks;
import transition.EffectOperation;
import transition.EffectsController;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Runs one of several deferred callbacks; taskType selects which one,
 * target and payload are the values it works on.
 */
public final class CameraCallbackTask implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own cases, and every other value,
     * including negatives, reaches the default branch.
     */
    public final int taskType;
    /**
     * The value the chosen branch works on. Its runtime type must match the cast in that branch,
     * or run() throws ClassCastException.
     */
    public final Object target;
    /**
     * The second value for the branch. It may be null only where the branch checks for null, as
     * code 1 does for its follow-up step.
     */
    public final Object payload;

    /**
     * The parameters come in the order target, code, payload, not in field order, so callers such
     * as the capture branches build tasks as new CameraCallbackTask(callbacks, 10, error).
     */
    public CameraCallbackTask(Object target, int taskType, Object payload) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Each case casts target and payload on its own. A wrong pairing of code and values only fails
     * here, when the task runs, not when it is built.
     */
    @Override
    public final void run() {

        switch (taskType) {
            case 0:
                ObservedValue observedValue = (ObservedValue) target;
                ((Observer) payload).onNewData(observedValue);
                break;

            // Performs the target step and then the payload step, in that order. A null payload
            // means there is no second step.
            case 1:
                ((DeferredStep) target).perform();
                DeferredStep nextStep = (DeferredStep) payload;
                if (nextStep != null) {
                    nextStep.perform();
                }
                break;

            case 2:
                ObservedState observedState = (ObservedState) target;
                ((Observer) payload).onNewData(observedState);
                break;

            case 3:
                ((SurfaceOrderHandler) target).handle((SurfaceOrder) payload);
                break;

            // Only reached when the listener's tracker has not been aborted, so an aborted capture
            // delivers no error. The state check requires the capture signal's future to be done
            // before the tracker is marked finished. The error is then delivered on the callbacks'
            // executor through a code 10 task.
            case 4:
                CaptureTracker tracker = ((CaptureListener) target).tracker;
                ThreadChecks.checkMainThread();
                if (!tracker.aborted) {
                    StateChecks.checkState(
                            "onImageCaptured() must be called before onFinalResult()",
                            tracker.captureSignal.future.isDone());
                    tracker.markFinished();
                    CaptureCallbacks callbacks = tracker.callbacks;
                    ThreadChecks.checkMainThread();
                    CameraCallbackTask errorTask = new CameraCallbackTask(callbacks, 10, (CaptureError) payload);
                    tracker.callbacks.executor.execute(errorTask);
                }
                break;

            // An aborted capture closes the image right away so it is not left open. Otherwise the
            // tracker is finished and the image goes to the callbacks' executor through a
            // CallbackDispatch of kind 0.
            case 5:
                CaptureTracker imageTracker = ((CaptureListener) target).tracker;
                ThreadChecks.checkMainThread();
                boolean aborted = imageTracker.aborted;
                CapturedImage image = (CapturedImage) payload;
                if (aborted) {
                    image.close();
                    break;
                } else {

                    StateChecks.checkState(
                            "onImageCaptured() must be called before onFinalResult()",
                            imageTracker.captureSignal.future.isDone());
                    imageTracker.markFinished();
                    CaptureCallbacks imageCallbacks = imageTracker.callbacks;
                    CallbackDispatch imageDispatch = new CallbackDispatch(imageCallbacks, image, 0);
                    imageCallbacks.executor.execute(imageDispatch);
                    break;
                }

            // Same guard and finish order as the error path, but a code 9 task on the callbacks'
            // executor delivers the saved result.
            case 6:
                CaptureTracker savedTracker = ((CaptureListener) target).tracker;
                ThreadChecks.checkMainThread();
                if (!savedTracker.aborted) {
                    StateChecks.checkState(
                            "onImageCaptured() must be called before onFinalResult()",
                            savedTracker.captureSignal.future.isDone());
                    savedTracker.markFinished();
                    CaptureCallbacks savedCallbacks = savedTracker.callbacks;
                    CameraCallbackTask localTask = new CameraCallbackTask(savedCallbacks, 9, (SaveResult) payload);
                    savedTracker.callbacks.executor.execute(localTask);
                }
                break;

            // Hands the bitmap to the callbacks' executor through a CallbackDispatch of kind 1.
            // Unlike codes 4 to 6, it neither checks the capture signal nor marks the tracker
            // finished.
            case 7:
                CaptureTracker bitmapTracker = ((CaptureListener) target).tracker;
                ThreadChecks.checkMainThread();
                if (!bitmapTracker.aborted) {
                    CaptureCallbacks bitmapCallbacks = bitmapTracker.callbacks;
                    CallbackDispatch bitmapDispatch = new CallbackDispatch(bitmapCallbacks, (Bitmap) payload, 1);
                    bitmapTracker.callbacks.executor.execute(bitmapDispatch);
                    break;
                }
                break;

            // Drops the payload tracker from the queue's pending set.
            case 8:
                ((CaptureQueue) target).pendingTrackers.remove((CaptureTracker) payload);
                break;

            // Both the delegate and the save result must be non-null. The success value is the
            // absolute path of the delegate's file, not anything read from the result.
            case 9:
                CaptureCallbacks fileCallbacks = (CaptureCallbacks) target;
                OutputTarget savedTarget = fileCallbacks.delegate;
                Objects.requireNonNull(savedTarget);
                Objects.requireNonNull((SaveResult) payload);
                ((SaveToFileResult) savedTarget.callback).success(((File) savedTarget.file).getAbsolutePath());
                break;

            // A missing delegate raises IllegalStateException instead of losing the error
            // silently. Otherwise the capture error goes to the delegate's error callback.
            case 10:
                OutputTarget errorTarget = ((CaptureCallbacks) target).delegate;
                if (errorTarget == null) {
                    throw new IllegalStateException("One and only one callback is allowed.");
                }
                ((SaveToFileResult) errorTarget.callback).error((CaptureError) payload);
                break;

            // Completes the setter with null first, then cancels the pending future with
            // interruption allowed.
            case 11:
                ((ResultSetter) target).set(null);
                ((PendingFuture) payload).cancel(true);
                break;

            // The view transition on the container is ended before the controller's operation is
            // marked complete.
            case 12: {
                ViewGroup container = (ViewGroup) target;
                EffectsController effectsFragment = (EffectsController) payload;
                container.endViewTransition(null);
                EffectOperation operation = effectsFragment.operation;

                operation.complete();
                break;
            }
            // Queues the request on the processor. Nothing else happens here, so the request waits
            // for whatever drains pendingRequests.
            case 13:
                ((GlFrameProcessor) target).pendingRequests.add((QueuedRequest) payload);
                break;

            // Gets the output's Surface on the processor's GL executor, with a kind 1
            // SurfaceCallback bound to this output. It then registers that surface with the
            // renderer and keeps it in outputSurfaces under the same OutputSurface key, so a later
            // lookup by output finds the registered surface.
            case 14:
                GlFrameProcessor processor = (GlFrameProcessor) target;
                OutputSurface outputSurface = (OutputSurface) payload;
                GlExecutor outputExecutor = processor.glExecutor;
                Surface processorSurface = outputSurface.getSurface(outputExecutor, new SurfaceCallback(processor, 1, outputSurface));
                processor.renderer.registerOutputSurface(processorSurface);
                processor.outputSurfaces.put(outputSurface, processorSurface);
                break;

            // The input count goes up before the renderer checks. The renderer must be initialized
            // and this code must run on its GL thread, because the new SurfaceTexture binds to the
            // renderer's external texture id.
            case 15:
                GlFrameProcessor inputProcessor = (GlFrameProcessor) target;
                inputProcessor.inputCount++;
                GlRenderer renderer = inputProcessor.renderer;
                GlChecks.checkInitState(renderer.initialized, true);
                GlChecks.checkGlThread(renderer.glThread);
                int externalTextureId = renderer.externalTextureId;
                SurfaceTexture surfaceTexture = new SurfaceTexture(externalTextureId);
                SurfaceOrder order = (SurfaceOrder) payload;
                Size size = order.resolution;
                // The texture's buffer size follows the requested resolution, for example 1920 by
                // 1080, so producers write frames of that size.
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);
                DeferredTask orderTask = new DeferredTask(inputProcessor, 7, order);
                GlExecutor inputExecutor = inputProcessor.glExecutor;
                // The order's listener is attached before the surface is provided, and both run on
                // the processor's GL executor. The release callback gets the texture and surface
                // so it can release both together.
                order.addListener(inputExecutor, orderTask);
                order.provideSurface(surface, inputExecutor, new SurfaceReleaseCallback(inputProcessor, order, surfaceTexture, surface));
                // Frame-available callbacks go to the processor on its GL handler, so frame
                // handling stays on the GL thread.
                surfaceTexture.setOnFrameAvailableListener(inputProcessor, inputProcessor.glHandler);
                break;

            // The payload reference is read when the task runs, so the sink current at that moment
            // receives the event for the closed output.
            case 16:
                OutputSurface closedSurface = (OutputSurface) target;
                ((ValueSink) ((AtomicReference<?>) payload).get()).accept(new SurfaceOutputEvent(closedSurface));
                break;

            // nextInt(1000) returns 0 to 999, so the delay is between 5000 and 5999 ms. On API 28
            // and above the main-looper handler is created through AsyncHandlers; older versions
            // use a plain Handler on the main looper.
            case 17: {
                // Schedules the profile install on the main looper after a randomized delay.
                Handler handler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? AsyncHandlers.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                int delayMS;
                Random random = new Random();
                delayMS = random.nextInt(Math.max(1000, 1)) + 5000;

                handler.postDelayed(new InstallTask((Context) payload, 0), delayMS);

                break;
            }
            // Same setup as code 15, but the texture id comes from the primary or secondary slot
            // according to the order's primaryStream flag. The resulting SurfaceTexture is kept in
            // the matching field.
            case 18: {
                DualSurfaceProcessor dualProcessor = (DualSurfaceProcessor) target;
                dualProcessor.inputCount++;
                SurfaceOrder dualOrder = (SurfaceOrder) payload;
                DualRenderer dualRenderer = dualProcessor.renderer;
                GlChecks.checkInitState(dualRenderer.initialized, true);
                GlChecks.checkGlThread(dualRenderer.glThread);
                boolean primary = dualOrder.primaryStream;
                int oesTextureId = primary ? dualRenderer.primaryTextureId : dualRenderer.secondaryTextureId;
                SurfaceTexture st = new SurfaceTexture(oesTextureId);
                st.setDefaultBufferSize(
                        dualOrder.resolution.getWidth(),
                        dualOrder.resolution.getHeight()
                );

                Surface dualSurface = new Surface(st);
                DualSurfaceReleaseCallback releaseCallback = new DualSurfaceReleaseCallback(dualProcessor, st, dualSurface);
                dualOrder.provideSurface(dualSurface, dualProcessor.glExecutor, releaseCallback);
                if (primary) {
                    dualProcessor.primaryTexture = st;
                } else {
                    dualProcessor.secondaryTexture = st;
                    // Only the secondary texture registers the processor for frame-available
                    // callbacks. The primary texture is only stored.
                    st.setOnFrameAvailableListener(dualProcessor, dualProcessor.glHandler);
                }

                break;
            }
            // Output registration for the dual processor, the same as code 14 but with a kind 2
            // SurfaceCallback.
            case 19: {
                DualSurfaceProcessor outputProcessor = (DualSurfaceProcessor) target;
                OutputSurface dualOutput = (OutputSurface) payload;
                Surface dualOutputSurface = dualOutput.getSurface(outputProcessor.glExecutor,
                        new SurfaceCallback(outputProcessor, 2, dualOutput)
                );
                outputProcessor.renderer.registerOutputSurface(dualOutputSurface);
                outputProcessor.outputSurfaces.put(dualOutput, dualOutputSurface);

                break;
            }
            // Sends only while the sink is present, not closed, and still the one held in its
            // owner's reference, so a sink that has been replaced or closed drops the event. The
            // payload is encoded as a success envelope and sent on the channel named by
            // channelInfo.first.
            case 20: {
                EventSinkHolder holder = (EventSinkHolder) target;
                SinkState sinkState = (SinkState) holder.sink;
                if (sinkState != null) {
                    if (!sinkState.closed.get() && ((AtomicReference) sinkState.owner.third).get() == sinkState) {
                        FieldHolder channelInfo = (FieldHolder) sinkState.owner.first;
                        ByteBuffer encoded = ((EventCodec) channelInfo.third).encodeSuccess(payload);
                        ((MessageSender) channelInfo.second).send((String) channelInfo.first, encoded);
                        break;
                    }
                }
                break;
            }
            // Same sink checks as code 20, but the string payload becomes the message of an error
            // envelope, with no details.
            case 21: {
                EventSinkHolder errorHolder = (EventSinkHolder) target;
                String errorMessage = (String) payload;
                SinkState errorSinkState = (SinkState) errorHolder.sink;
                if (errorSinkState != null) {
                    if (!errorSinkState.closed.get() && ((AtomicReference) errorSinkState.owner.third).get() == errorSinkState) {
                        FieldHolder channelInfo = (FieldHolder) errorSinkState.owner.first;
                        ByteBuffer encoded = ((EventCodec) channelInfo.third).encodeError("MOBILE_SCANNER_BARCODE_ERROR", errorMessage, null);
                        ((MessageSender) channelInfo.second).send((String) channelInfo.first, encoded);
                        break;
                    }
                }
                break;
            }
            // A pending call result is answered once and then cleared. A second error or result
            // for the same handler finds null and sends nothing.
            case 22:
                ScannerHandler scannerHandler = (ScannerHandler) target;
                String barcodeError = (String) payload;
                CallResult pendingResult = scannerHandler.pendingResult;
                if (pendingResult != null) {
                    pendingResult.error("MOBILE_SCANNER_BARCODE_ERROR", barcodeError, null);
                }
                scannerHandler.pendingResult = null;
                break;

            // Replies with a map of name set to barcode and data set to the payload list, then
            // clears the pending result the same way as code 22.
            case 23:
                ScannerHandler barcodeHandler = (ScannerHandler) target;
                CallResult barcodeResult = barcodeHandler.pendingResult;
                if (barcodeResult != null) {
                    Pair namePair = new Pair("name", "barcode");
                    List barcodes = (List) payload;
                    barcodeResult.success(MapsKt.mapOf(namePair, new Pair("data", barcodes)));
                }
                barcodeHandler.pendingResult = null;
                break;

            // Builds the start reply as textureId, a nested size map of width and height,
            // currentTorchState and numberOfCameras, with the values taken straight from the start
            // info.
            case 24: {
                CallResult result = (CallResult) target;
                StartResult startInfo = (StartResult) payload;
                Long textureId = startInfo.textureId;
                Pair texturePair = new Pair("textureId", textureId);
                Double width = startInfo.width;
                Pair widthPair = new Pair("width", width);
                Double height = startInfo.height;
                Map sizeMap = MapsKt.mapOf(widthPair, new Pair("height", height));
                Pair sizePair = new Pair("size", sizeMap);
                Integer torchState = startInfo.torchState;
                Pair torchPair = new Pair("currentTorchState", torchState);
                Integer cameraCount = startInfo.cameraCount;
                Map startMap = MapsKt.mapOf(texturePair, sizePair, torchPair, new Pair("numberOfCameras", cameraCount));
                result.success(startMap);
                break;
            }
            // Here target is the exception and payload is the result, the reverse of code 24. The
            // code and message are chosen by the exception's type in the order already started,
            // camera open, no camera. Any other exception gets the generic pair.
            case 25: {
                Exception startError = (Exception) target;
                ((CallResult) payload).error((startError instanceof AlreadyStartedException) ? "MOBILE_SCANNER_ALREADY_STARTED_ERROR" :
                        (startError instanceof CameraOpenException) ? "MOBILE_SCANNER_CAMERA_ERROR" :
                                (startError instanceof NoCameraException) ? "MOBILE_SCANNER_NO_CAMERA_ERROR" : "MOBILE_SCANNER_GENERIC_ERROR",
                        (startError instanceof AlreadyStartedException) ? "The scanner was already started." :
                                (startError instanceof CameraOpenException) ? "An error occurred when opening the camera." :
                                        (startError instanceof NoCameraException) ? "No cameras available." : "An unknown error occurred.", null);
                break;
            }
            // The new state is stored before comparing, so the previous value is read first.
            // Repeating the same state only logs.
            case 26: {
                RecordingEngine recorder = (RecordingEngine) target;
                SourceState previousState = recorder.videoSourceState;
                SourceState newState = (SourceState) payload;
                recorder.videoSourceState = newState;
                if (previousState != newState) {
                    DebugLog.debug("Recorder", "Video source has transitioned to state: " + newState);
                    // An inactive source during a recording sets sourceInactiveWhileRecording and
                    // stops the active recording, if there is one, with code 4 and no cause.
                    if (newState == SourceState.INACTIVE) {
                        if (recorder.inProgressRecording != null) {
                            recorder.sourceInactiveWhileRecording = true;
                            ActiveRecording activeRecording = recorder.activeRecording;
                            if (activeRecording != null) {
                                recorder.stopRecording(activeRecording, 4, (Throwable) null);
                            }
                        } else {
                            ScheduledRetry retry = recorder.retryTask;
                            if (retry != null) {
                                if (!retry.cancelled) {
                                    retry.cancelled = true;
                                    Future retryFuture = retry.future;
                                    if (retryFuture != null) {
                                        retryFuture.cancel(false);
                                        retry.future = null;
                                    }
                                }
                                recorder.retryTask = null;
                            }
                            recorder.reset(false);
                        }
                    } else if (newState == SourceState.ACTIVE_NON_STREAMING) {
                        Future timeoutFuture = recorder.sourceTimeoutFuture;
                        if (timeoutFuture != null && timeoutFuture.cancel(false)) {
                            VideoEncoderHandle encoder = recorder.videoEncoder;
                            if (encoder != null) {
                                RecordingEngine.notifyEncoder(encoder);
                            }
                        }
                    }
                } else {
                    DebugLog.debug("Recorder", "Video source transitions to the same state: " + newState);
                }

                break;
            }

            // Hands the payload runnable to the serial executor, which decides when it runs.
            case 27:
                ((SerialExecutor) target).execute((Runnable) payload);
                break;

            // Delivers the record event to the active recording's listener on whatever thread runs
            // this task.
            case 28:
                ((ActiveRecording) target).eventListener.accept((RecordEvent) payload);
                break;


            // Refreshes the stream only while the payload is still the stage's current deferred
            // surface, so a task that arrives after the surface was replaced does nothing.
            default:
                VideoOutputStage stage = (VideoOutputStage) target;
                androidx.camera.core.impl.DeferrableSurface currentOutput = stage.deferredSurface;
                SettableOutput settableOutput = (SettableOutput) payload;
                if (settableOutput == currentOutput) {
                    stage.refreshStream();
                } else {
                    break;
                }
        }
    }
}
