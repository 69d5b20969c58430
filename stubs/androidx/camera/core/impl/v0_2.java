// Stands in for the camera library's read-only use-case options.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class v0_2 {
    public final Map<Object, Object> options;

    v0_2(Map<Object, Object> options) {
        this.options = options;
    }

    /** A snapshot: later changes to the mutable options don't reach it. */
    public static v0_2 a(p0_2 mutable) {
        return new v0_2(Collections.unmodifiableMap(new HashMap<>(mutable.options)));
    }
}
