// Stand-in for material3's IconButton with its $default mask (holder IconButtonKt).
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
