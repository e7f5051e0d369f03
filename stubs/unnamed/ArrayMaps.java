// Stand-in for androidx.collection's emptyIntObjectMap (renamed holder): the shared empty map.
package unnamed;

public final class ArrayMaps {
    public static final ArrayMap EMPTY = new ArrayMap(0);
}
