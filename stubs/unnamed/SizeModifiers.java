// Stand-in for Compose foundation.layout's SizeKt (fillMaxSize, fillMaxWidth, width, size; renamed holder over Modifiers).
package unnamed;

public final class SizeModifiers {
    /** Modifier.fillMaxSize() with its default fraction 1. */
    public static final UiModifier FILL_MAX_SIZE = Modifiers.fillMaxSize(EmptyModifier.INSTANCE, 1f);

    private SizeModifiers() {
    }

    public static UiModifier fillMaxWidth(UiModifier modifier, float fraction) {
        return Modifiers.fillMaxWidth(modifier, fraction);
    }

    public static UiModifier width(float width) {
        return Modifiers.width(EmptyModifier.INSTANCE, width);
    }

    public static UiModifier size(float size) {
        return Modifiers.size(EmptyModifier.INSTANCE, size);
    }
}
