// Stands in for the camera library's read-only use-case options.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class OptionsBundle {
    public final Map<Object, Object> options;

    OptionsBundle(Map<Object, Object> options) {
        this.options = options;
    }

    /** A snapshot: later changes to the mutable options don't reach it. */
    public static OptionsBundle from(MutableOptionsBundle mutable) {
        return new OptionsBundle(Collections.unmodifiableMap(new HashMap<>(mutable.options)));
    }
}
