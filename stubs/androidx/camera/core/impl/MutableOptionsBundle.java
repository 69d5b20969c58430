// Stands in for the camera library's mutable use-case options.
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public class MutableOptionsBundle {
    public final Map<Object, Object> options = new HashMap<>();

    public void insertOption(Object key, Object value) {
        options.put(key, value);
    }
}
