// Stands in for the camera library's use-case builder; kind 0 builds an image analysis.
package usecase;

public class UseCaseBuilder {
    public final int kind;
    public final androidx.camera.core.impl.MutableOptionsBundle options = new androidx.camera.core.impl.MutableOptionsBundle();

    public UseCaseBuilder(int kind) {
        this.kind = kind;
    }
}
