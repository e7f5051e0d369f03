// Stand-in for renamed check helpers (kotlin Intrinsics.areEqual/throwUninitialized..., error(), checkRadix, Char.isWhitespace; media3 Assertions.checkState); hands on to kotlin-stdlib.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Kotlin's error(message): always throws IllegalStateException. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** media3's Assertions.checkState: IllegalStateException when the expression is false. */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** kotlin.text's Char.isWhitespace. */
    public static boolean isWhitespace(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }

    /** Kotlin's == on two Floats. */
    public static boolean equal(float first, float second) {
        return first == second;
    }

    /** kotlin.text's checkRadix: the radix, or IllegalArgumentException outside 2..36. */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }

    /** media3 Assertions.checkIndex: index must lie in [0, size). */
    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }

    /** HorizontalDivider(modifier, thickness, color) with its $default mask (bit 1: the default thickness). */
    public static void a(UiModifier modifier, float thickness, long color, ScopeState composer, int changed, int defaults) {
        Material.HorizontalDivider(modifier, (defaults & 2) != 0 ? Float.NaN : thickness, color, composer, 0);
    }
}
