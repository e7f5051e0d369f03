/*
 * Builds small maps, returning the shared EMPTY instance or an immutable singleton for zero or one
 * entry. Larger inputs get an insertion-ordered LinkedHashMap, sized with mapCapacity so all
 * entries fit under the 0.75 load factor without resizing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MapUtils extends PathUtils {
    /**
     * checkMutable runs before the builder is marked read-only. A builder with no entries is
     * swapped for the shared EMPTY instance.
     */
    public static HeaderMap finishOrEmpty(HeaderMap builder) {
        builder.checkMutable();
        builder.readOnly = true;
        if (builder.entryCount > 0) {
            return builder;
        } else {
            HeaderMap emptyMap = HeaderMap.EMPTY;
            return emptyMap;
        }
    }

    /**
     * Negative sizes pass through unchanged, and sizes below 3 get one extra slot. Larger sizes
     * are divided by 0.75 with one added, so 4 gives 6. From 2^30 upward the result is
     * Integer.MAX_VALUE.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        } else {
            if (expectedSize >= 3) {
                return expectedSize < 1073741824 ? (int) ((((float) expectedSize) / 0.75f) + 1.0f) : Integer.MAX_VALUE;
            } else {
                return expectedSize + 1;
            }
        }
    }

    public static Map mapOf(SizeEntry... pairs) {
        if (pairs.length > 0) {
            LinkedHashMap hashMap = new LinkedHashMap(mapCapacity(pairs.length));
            putPairs(hashMap, pairs);
            return hashMap;
        }
        return DefaultModels.EMPTY;
    }

    public static final void putPairs(HashMap map, SizeEntry[] pairs) {
        for (SizeEntry pair : pairs) {
            // A later pair with an equal key replaces the earlier value, while the key keeps its
            // first position.
            map.put(pair.first, pair.second);
        }
    }

    public static Map mapOfPairs(ArrayList pairs) {
        int size = pairs.size();
        if (size == 0) {
            return DefaultModels.EMPTY;
        }
        if (size == 1) {
            SizeEntry pair = (SizeEntry) pairs.get(0);
            Map map = Collections.singletonMap(pair.first, pair.second);
            return map;
        }
        Map map = new LinkedHashMap(mapCapacity(pairs.size()));
        int count = pairs.size();
        for (int i = 0; i < count; i++) {
            SizeEntry pair = (SizeEntry) pairs.get(i);
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static Map copyMap(Map map) {
        int size = map.size();
        if (size == 0) {
            return DefaultModels.EMPTY;
        }
        if (size == 1) {
            Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
            Map map2 = Collections.singletonMap(entry.getKey(), entry.getValue());
            return map2;
        }
        return new LinkedHashMap(map);
    }
}
