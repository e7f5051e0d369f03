// Stand-in for kotlin.collections' listOf(vararg) (renamed, short name); hands on to kotlin-stdlib.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class y53 {
    private y53() {
    }

    /** listOf(vararg elements). */
    public static <T> List<T> a0(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content) with its $default mask (bit 2: enabled is true); material3, same short holder. */
    public static void b(kotlin.jvm.functions.Function0 onClick, UiModifier modifier, boolean enabled, Object colors, Object interactionSource,
            kotlin.jvm.functions.Function2 content, ScopeState composer, int changed, int defaults) {
        Material.IconButton(onClick, modifier, (defaults & 4) != 0 || enabled, content, composer, 0);
    }
}
