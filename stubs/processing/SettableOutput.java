// Stands in for the camera library's deferred surface whose surface is set later.
package processing;

public class SettableOutput extends androidx.camera.core.impl.DeferrableSurface {
}
