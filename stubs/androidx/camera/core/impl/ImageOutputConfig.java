// Stands in for the camera library's image-output config check.
package androidx.camera.core.impl;

public class ImageOutputConfig {
    /** A target rotation, when set, must be one of the four display rotations (0 to 3). */
    public static void validateConfig(ImageAnalysisConfig config) {
        // Checks only rotation; CameraX instead rejects aspect ratio and resolution set together.
        Integer rotation = (Integer) config.options.options.get(ImageOutputOptions.OPTION_TARGET_ROTATION);
        if (rotation != null && (rotation < 0 || rotation > 3)) {
            throw new IllegalArgumentException("Not a display rotation: " + rotation);
        }
    }
}
