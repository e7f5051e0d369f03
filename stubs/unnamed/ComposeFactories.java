// Stand-in for Compose foundation.layout's PaddingValues(bottom = ...) in the one-argument form R8 left (renamed holder).
package unnamed;

public final class ComposeFactories {
    private ComposeFactories() {
    }

    /** PaddingValues(start = 0, top = 0, end = 0, bottom = bottom), as the AlertDialog paddings use it. */
    public static FixedPadding uniformPadding(float bottom) {
        return new FixedPadding(0f, 0f, 0f, bottom);
    }
}
