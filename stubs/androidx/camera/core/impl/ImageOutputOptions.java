// Stands in for the camera library's image-output option keys.
package androidx.camera.core.impl;

public class ImageOutputOptions {
    // Target rotation (an Integer) and camera selector.
    public static final Object q0 = "targetRotation";
    public static final Object x0 = "cameraSelector";
}
