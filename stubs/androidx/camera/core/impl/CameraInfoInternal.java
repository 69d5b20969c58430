// Stands in for the camera library's camera info: its zoom live data and exposure state.
package androidx.camera.core.impl;

public class CameraInfoInternal {
    public androidx.lifecycle.LiveData zoomState;
    public camera.ExposureState exposureState;

    public androidx.lifecycle.LiveData getZoomState() {
        return zoomState;
    }

    public camera.ExposureState getExposureState() {
        return exposureState;
    }
}
