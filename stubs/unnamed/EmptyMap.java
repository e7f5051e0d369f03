// Stand-in for kotlin.collections.EmptyMap (renamed holder); INSTANCE is kotlin-stdlib's own empty map.
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyMap {
    public static final Map INSTANCE = MapsKt.emptyMap();

    private EmptyMap() {
    }
}
