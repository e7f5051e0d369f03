// Stand-in for Guava's AbstractMapBasedMultimap (renamed): each key's values in a collection, and the total number of values.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class LazyMap implements java.io.Serializable {
    private final Map<Object, Collection> map = new LinkedHashMap<>();
    public int totalSize;

    public boolean put(Object key, Object value) {
        map.computeIfAbsent(key, k -> new ArrayList()).add(value);
        totalSize++;
        return true;
    }

    /** The key to values-collection view. */
    public Map<Object, Collection> asMap() {
        return map;
    }

    /** clear(): every key and value. */
    public void clearAll() {
        map.clear();
        totalSize = 0;
    }
}
