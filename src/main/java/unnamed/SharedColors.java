package unnamed;

/** The app's own colors (packed as ColorOps): LOGO_BACKGROUND behind channel logos, ACCENT the accent, SECONDARY_TEXT secondary text. */
public final class SharedColors {
    public static final long LOGO_BACKGROUND = ColorOps.fromArgb(0xFF2A2D34);
    public static final long ACCENT = ColorOps.fromArgb(0xFF4FC3F7);
    public static final long SECONDARY_TEXT = ColorOps.fromArgb(0xFF9AA0A6);

    private SharedColors() {
    }
}
