// Stands in for the camera library's deferred surface that a stream is built on.
package androidx.camera.core.impl;

public class DeferrableSurface {
}
