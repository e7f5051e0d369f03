/*
 * Map.Entry view over one index of a HeaderMap's parallel keys and values arrays, reading and
 * writing the map directly instead of holding its own pair. It records the map's modCount when
 * created, and getKey, getValue and setValue each call checkForComodification first, so any change
 * to modCount after the entry was obtained makes them throw ConcurrentModificationException.
 * equals, hashCode and toString go through those checked getters and throw the same way. setValue
 * does not itself change modCount, so one entry can be written repeatedly.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class BackingMapEntry
implements Map.Entry,
kotlin.jvm.internal.markers.KMutableMap.Entry {
    public final HeaderMap map;
    public final int index;
    /**
     * Snapshot of modCount taken at construction; each access compares against it.
     */
    public final int expectedModCount;

    public BackingMapEntry(HeaderMap headerMap, int n2) {
        this.map = headerMap;
        this.index = n2;
        this.expectedModCount = headerMap.modCount;
    }

    @Override
    public final boolean equals(Object object) {
        boolean bl = object instanceof Map.Entry;
        if (!bl) return false;
        Map.Entry entry = (Map.Entry)object;
        boolean bl2 = Intrinsics.areEqual(entry.getKey(), this.getKey());
        if (!bl2) return false;
        bl2 = Intrinsics.areEqual(entry.getValue(), this.getValue());
        if (!bl2) return false;
        return true;
    }

    @Override
    public final Object getKey() {
        this.checkForComodification();
        return ((HeaderMap)this.map).keys[this.index];
    }

    @Override
    public final Object getValue() {
        this.checkForComodification();
        Object[] objectArray = ((HeaderMap)this.map).values;
        Object t = objectArray[this.index];
        return t;
    }

    @Override
    public final int hashCode() {
        Object k2 = this.getKey();
        int k3 = k2 != null ? k2.hashCode() : 0;
        Object v2 = this.getValue();
        int k4 = v2 != null ? v2.hashCode() : 0;
        // Key hash XOR value hash with null counted as 0, as the Map.Entry contract requires; e.g.
        // a key hashing to 5 with a null value gives 5.
        return k3 ^ k4;
    }

    @Override
    public final Object setValue(Object object) {
        this.checkForComodification();
        HeaderMap headerMap = this.map;
        // The map's checkMutable runs before the values array is touched or allocated.
        headerMap.checkMutable();
        Object[] objectArray = ((HeaderMap)headerMap).values;
        // Values are allocated lazily: a map with 8 keys and no values array gets an 8-slot array
        // of nulls, stored back on the map, before this index is written.
        if (objectArray == null) {
            int n2 = ((HeaderMap)headerMap).keys.length;
            if (n2 < 0) {
                Errors.illegalArgument("capacity must be non-negative.");
                return null;
            }
            objectArray = new Object[n2];
            headerMap.values = objectArray;
        }
        int n3 = this.index;
        Object t = objectArray[n3];
        objectArray[n3] = object;
        // Returns the previous value, which is null right after the lazy allocation above.
        return t;
    }

    @Override
    public final String toString() {
        String k2 = String.valueOf((Object)this.getKey());
        String k3 = String.valueOf((Object)this.getValue());
        String k4 = k2 + "=" + k3;
        return k4;
    }

    public final void checkForComodification() {
        int n2 = ((HeaderMap)this.map).modCount;
        int n3 = this.expectedModCount;
        if (n2 == n3) return;
        ConcurrentModificationException k2 = new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        throw k2;
    }
}
