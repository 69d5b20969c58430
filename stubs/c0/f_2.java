// Stands in for the support library's LRU cache.
package c0;

import java.util.LinkedHashMap;
import java.util.Map;

public class f_2 extends LinkedHashMap<Object, Object> {
    final int maxSize;

    public f_2(int maxSize) {
        super(16, 0.75f, true); // in access order: eldest = least recently used
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > maxSize;
    }

    public synchronized Object a(Object key) {
        return get(key);
    }

    public synchronized void b(Object key, Object value) {
        put(key, value);
    }
}
