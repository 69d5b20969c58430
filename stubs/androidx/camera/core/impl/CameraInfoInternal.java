// Stands in for the camera library's camera info: its zoom live data and exposure state.
package androidx.camera.core.impl;

import androidx.lifecycle.LiveData;

public class CameraInfoInternal {
    public LiveData zoomState;
    public camera.ExposureState exposureState;

    public LiveData getZoomState() {
        return zoomState;
    }

    public camera.ExposureState getExposureState() {
        return exposureState;
    }
}
