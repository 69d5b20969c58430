/*
 * Sends host-created zoom states to the Dart side, registering each with the instance manager
 * first so that both sides share its identifier.
 */
package io.flutter.plugins.camerax;

import java.util.Arrays;

/** Announce API over the messenger and the instance manager: zoom states, pending recordings. */
public class FlutterApiSender {
    public final messaging.BinaryMessenger messenger;
    public final InstanceManager instanceManager;

    public FlutterApiSender(messaging.BinaryMessenger messenger, InstanceManager instanceManager) {
        this.messenger = messenger;
        this.instanceManager = instanceManager;
    }

    /** A zoom state not yet known is registered and announced with its min and max ratio. */
    public void announceZoomState(camera.ZoomState zoomState, messaging.ReplyCallback callback) {
        // Already registered means already announced, so a zoom state is sent at most once while
        // its entry remains.
        if (instanceManager.containsInstance(zoomState)) {
            return;
        }
        Long id = instanceManager.addHostCreatedInstance(zoomState);
        messaging.MessageChannel channel = new messaging.MessageChannel(messenger, "dev.flutter.pigeon.ZoomStateFlutterApi.create", new messaging.StandardMessageCodec(), null);
        // The ratios are widened to double and sent after the new identifier, over a fresh channel
        // on each call.
        channel.send(Arrays.asList(id, (double) zoomState.minZoomRatio, (double) zoomState.maxZoomRatio), new messaging.ReplyCallback(13, callback));
    }
}
