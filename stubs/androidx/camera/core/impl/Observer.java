// Stands in for the camera library's observer of a value or state; the caller hands it in.
package androidx.camera.core.impl;

public interface Observer {
    void onNewData(Object value);
}
