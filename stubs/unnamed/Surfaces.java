// Stand-in for Compose material3's Surface(modifier, shape, color, contentColor, tonalElevation, ..., content) with its $default mask (renamed holder).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class Surfaces {
    private Surfaces() {
    }

    /**
     * Surface with the $default mask: bit 0 modifier, bit 1 shape (rectangle), bit 3 contentColor
     * (inherited) take their defaults. Elevation is not drawn; the rest goes to Material.Surface.
     */
    public static void surface(UiModifier modifier, RoundedShape shape, long color, long contentColor, float tonalElevation, Function2 content,
            ScopeState composer, int changed, int defaults) {
        UiModifier chain = (defaults & 1) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        RoundedShape outline = (defaults & 2) != 0 || shape == null ? RoundedShape.RECTANGLE : shape;
        long foreground = (defaults & 8) != 0 ? ColorOps.UNSPECIFIED : contentColor;
        Material.Surface(chain, outline, color, foreground, 0f, ColorOps.UNSPECIFIED, content, composer, changed);
    }
}
