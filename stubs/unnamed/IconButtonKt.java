// Stand-in for material3's IconButton with its $default mask (holder IconButtonKt, once the short name y53 with IconButton as b; it also held kotlin.collections' listOf(vararg) as a0, now called by its own name).
package unnamed;

public final class IconButtonKt {
    private IconButtonKt() {
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content) with its $default mask (bit 2: enabled is true); material3, same short holder. */
    public static void IconButton(kotlin.jvm.functions.Function0 onClick, UiModifier modifier, boolean enabled, Object colors, Object interactionSource,
            kotlin.jvm.functions.Function2 content, ScopeState composer, int changed, int defaults) {
        Material.IconButton(onClick, modifier, (defaults & 4) != 0 || enabled, content, composer, 0);
    }
}
