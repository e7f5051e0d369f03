package unnamed;

/** The app's own colors (packed as ColorOps): a behind channel logos, b the accent, d secondary text. */
public final class sm3 {
    public static final long a = ColorOps.fromArgb(0xFF2A2D34);
    public static final long b = ColorOps.fromArgb(0xFF4FC3F7);
    public static final long d = ColorOps.fromArgb(0xFF9AA0A6);

    private sm3() {
    }
}
