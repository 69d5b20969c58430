// Stands in for the camera library's use-case builder; kind 0 builds an image analysis.
package B;

public class O_2 {
    public final int kind;
    public final androidx.camera.core.impl.p0_2 b = new androidx.camera.core.impl.p0_2();

    public O_2(int kind) {
        this.kind = kind;
    }
}
