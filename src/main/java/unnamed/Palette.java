package unnamed;

/** Fixed text colors of the file manager. */
public final class Palette {
    public static final long SECONDARY_TEXT = ColorOps.fromArgb(0xFF49454F);
    public static final long PATH_TEXT = ColorOps.fromArgb(0xFF6750A4);
    public static final long ERROR_TEXT = ColorOps.fromArgb(0xFFB3261E);

    private Palette() {
    }
}
