package unnamed;

/** Fixed colors of rendered markdown: links and list markers (the accent) and code/HTML text. */
public final class ColorValues {
    public static final long ACCENT = ColorOps.fromArgb(0xFF6750A4);
    public static final long CODE_COLOR = ColorOps.fromArgb(0xFF7D5260);

    private ColorValues() {
    }
}
