// Stand-in for Compose helpers the storage screen reads under one holder: composableLambda, padding variants, RectangleShape (renamed).
package unnamed;

public final class UiKt {
    public static final RoundedShape RECTANGLE = RoundedShape.RECTANGLE;

    private UiKt() {
    }

    public static ComposableBlock composableLambda(int key, Object block, ScopeState composer) {
        return ComposeHelpers.composableLambda(key, block, composer);
    }

    /** Modifier.padding(horizontal, vertical). */
    public static UiModifier paddingSymmetric(UiModifier modifier, float horizontal, float vertical) {
        return Modifiers.padding(modifier, horizontal, vertical);
    }

    /** padding$default(horizontal, vertical, mask): bit 0 horizontal, bit 1 vertical take 0. */
    public static UiModifier paddingWithDefaults(UiModifier modifier, float horizontal, float vertical, int mask) {
        return Modifiers.padding(modifier, (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
    }

    public static UiModifier paddingAll(UiModifier modifier, float all) {
        return Modifiers.padding(modifier, all);
    }
}
