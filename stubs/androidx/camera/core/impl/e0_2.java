// Stands in for the camera library's image-analysis config.
package androidx.camera.core.impl;

public class e0_2 {
    public final v0_2 options;

    public e0_2(v0_2 options) {
        this.options = options;
    }
}
