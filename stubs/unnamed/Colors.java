// Stand-in for Compose ui.graphics' Color helpers (renamed holder): Color.Black and Color.copy(alpha).
package unnamed;

public final class Colors {
    /** Color.Black, the color the border mask is cleared with. */
    public static final long DEFAULT = ColorOps.BLACK;

    public static long withAlpha(float alpha, long color) {
        return ColorOps.withAlpha(alpha, color);
    }
}
