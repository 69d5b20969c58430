package io.flutter.plugins.camerax;

import java.util.Arrays;

/** Announce API over the messenger (a) and the instance manager (b): zoom states, pending recordings. */
public class FlutterApiSender {
    public final messaging.BinaryMessenger a;
    public final InstanceManager b;

    public FlutterApiSender(messaging.BinaryMessenger a, InstanceManager b) {
        this.a = a;
        this.b = b;
    }

    /** A zoom state not yet known is registered and announced with its min and max ratio. */
    public void a(camera.ZoomState zoomState, messaging.ReplyCallback callback) {
        if (b.d(zoomState)) {
            return;
        }
        Long id = b.b(zoomState);
        messaging.MessageChannel channel = new messaging.MessageChannel(a, "dev.flutter.pigeon.ZoomStateFlutterApi.create", new messaging.StandardMessageCodec(), null);
        channel.M(Arrays.asList(id, (double) zoomState.minZoomRatio, (double) zoomState.maxZoomRatio), new messaging.ReplyCallback(13, callback));
    }
}
