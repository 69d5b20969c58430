// Stands in for the camera library's image-analysis config.
package androidx.camera.core.impl;

public class ImageAnalysisConfig {
    public final OptionsBundle options;

    public ImageAnalysisConfig(OptionsBundle options) {
        this.options = options;
    }
}
