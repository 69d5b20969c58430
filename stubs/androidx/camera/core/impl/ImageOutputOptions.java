// Stands in for the camera library's image-output option keys.
package androidx.camera.core.impl;

public class ImageOutputOptions {
    // Target rotation (an Integer) and camera selector.
    public static final Object OPTION_TARGET_ROTATION = "targetRotation";
    public static final Object OPTION_CAMERA_SELECTOR = "cameraSelector";
}
