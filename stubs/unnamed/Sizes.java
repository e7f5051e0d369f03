// Stand-in for Compose foundation.layout's SizeKt (renamed holder; the other callers use SizeModifiers/Modifiers): d fillMaxWidth, f height, i width, j size.
package unnamed;

public final class Sizes {
    private Sizes() {
    }

    public static UiModifier d(UiModifier modifier, float fraction) {
        return Modifiers.fillMaxWidth(modifier, fraction);
    }

    public static UiModifier f(UiModifier modifier, float height) {
        return Modifiers.height(modifier, height);
    }

    public static UiModifier i(UiModifier modifier, float width) {
        return Modifiers.width(modifier, width);
    }

    public static UiModifier j(UiModifier modifier, float width, float height) {
        return Modifiers.size(modifier, width, height);
    }
}
