// Stands in for the language runtime's map builder.
package maps;

import java.util.LinkedHashMap;
import java.util.Map;
import tuples.KeyValuePair;

public class MapFactory {
    public static Map<Object, Object> mapOf(KeyValuePair... pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (KeyValuePair pair : pairs) {
            map.put(pair.key, pair.value);
        }
        return map;
    }
}
