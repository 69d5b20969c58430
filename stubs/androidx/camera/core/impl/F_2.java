// Stands in for the camera library's camera info: its zoom live data and exposure state.
package androidx.camera.core.impl;

public class F_2 {
    public androidx.lifecycle.B_2 zoomState;
    public N1.f_2 exposureState;

    public androidx.lifecycle.B_2 n() {
        return zoomState;
    }

    public N1.f_2 o() {
        return exposureState;
    }
}
