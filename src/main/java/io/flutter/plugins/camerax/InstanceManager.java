/*
 * Identifiers map to objects through two maps that are filled together, and lookups in both
 * directions go through the weak map. cleanUp drains the reference queue to drop weak entries
 * whose object was collected, then reschedules itself on the main looper. The cycle therefore
 * starts with the first call to cleanUp and repeats from then on.
 */
package io.flutter.plugins.camerax;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The instance manager: pairs the objects shared with the Dart side with their identifiers, by
 * identity. Registered objects are held strongly; weak references let a clean-up pass drop the
 * identifiers of objects that were collected once nothing held them.
 */
public class InstanceManager {
    // Identifiers made here start above the range the Dart side picks its own from.
    public long nextId = 65536L;
    /**
     * Keyed by identifier and written alongside weak on every add.
     */
    public final Map<Long, Object> strong = new HashMap<>();
    /**
     * getInstance and getIdentifier read only this map; cleanUp removes an entry once its referent
     * was collected.
     */
    public final Map<Long, Entry> weak = new HashMap<>();
    public final ReferenceQueue<Object> collected = new ReferenceQueue<>();
    // Milliseconds between clean-up passes.
    public long cleanupIntervalMs = 3000L;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single stored Runnable lets removeCallbacks in cleanUp match the posted pass; a fresh
     * method reference each time would not be the same object.
     */
    public final Runnable pass = this::cleanUp;

    public static final class Entry extends WeakReference<Object> {
        public final long id;

        Entry(Object instance, long id, ReferenceQueue<Object> queue) {
            super(instance, queue);
            this.id = id;
        }
    }

    /**
     * Writes both maps under the caller's identifier; an identifier that is already present is
     * replaced.
     */
    public void addDartCreatedInstance(long id, Object instance) {
        strong.put(id, instance);
        weak.put(id, new Entry(instance, id, collected));
    }

    public Long addHostCreatedInstance(Object instance) {
        // Post-increment hands out the current counter, so the first call returns 65536 and the
        // next 65537.
        long id = nextId++;
        addDartCreatedInstance(id, instance);
        return id;
    }

    public Object getInstance(long id) {
        Entry entry = weak.get(id);
        // Returns null both for unknown identifiers and for entries whose referent has been
        // cleared.
        return entry == null ? null : entry.get();
    }

    public boolean containsInstance(Object instance) {
        return getIdentifier(instance) != null;
    }

    public Long getIdentifier(Object instance) {
        if (instance != null) {
            // Linear scan comparing by identity, not equals, so equal but distinct objects get
            // different answers; a null instance returns null without scanning.
            for (Entry entry : weak.values()) {
                if (entry.get() == instance) {
                    return entry.id;
                }
            }
        }
        return null;
    }

    /** One clean-up pass now; the next runs cleanupIntervalMs later. */
    public void cleanUp() {
        // Dropping any queued pass first keeps at most one pass pending when cleanUp is also
        // called directly.
        handler.removeCallbacks(pass);
        // poll does not block, so the loop ends once every reference enqueued so far has been
        // removed from weak.
        for (Object ref; (ref = collected.poll()) != null; ) {
            weak.remove(((Entry) ref).id);
        }
        handler.postDelayed(pass, cleanupIntervalMs);
    }
}
