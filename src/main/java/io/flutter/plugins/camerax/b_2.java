package io.flutter.plugins.camerax;

import java.util.Arrays;

/** Announce API over the messenger (a) and the instance manager (b): zoom states, pending recordings. */
public class b_2 {
    public final d3.f_2 a;
    public final Y_2 b;

    public b_2(d3.f_2 a, Y_2 b) {
        this.a = a;
        this.b = b;
    }

    /** A zoom state not yet known is registered and announced with its min and max ratio. */
    public void a(B.K0_2 zoomState, H.d_2 callback) {
        if (b.d(zoomState)) {
            return;
        }
        Long id = b.b(zoomState);
        C0.u_2 channel = new C0.u_2(a, "dev.flutter.pigeon.ZoomStateFlutterApi.create", new d3.u_2(), null);
        channel.M(Arrays.asList(id, (double) zoomState.minZoomRatio, (double) zoomState.maxZoomRatio), new H.d_2(13, callback));
    }
}
