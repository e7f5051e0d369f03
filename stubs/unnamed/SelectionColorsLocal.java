// Stand-in for Compose foundation's LocalTextSelectionColors (renamed holder).
package unnamed;

public final class SelectionColorsLocal {
    /** Material's default: the primary color, and the same at 40% alpha behind the selection. */
    public static final LocalKey LOCAL = new LocalKey(() -> new SelectionColors(ColorOps.fromArgb(0xFF6750A4),
            ColorOps.withAlpha(0.4f, ColorOps.fromArgb(0xFF6750A4))));

    private SelectionColorsLocal() {
    }
}
