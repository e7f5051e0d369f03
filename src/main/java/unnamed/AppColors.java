package unnamed;

/** The app's own color roles, read through ColorLocals.LOCAL_COLORS (panel: the background of bars and dividers). */
public final class AppColors {
    public static final AppColors DEFAULT = new AppColors(ColorOps.fromArgb(0xFFE7E0EC));
    /** Fixed roles of the LLM pickers and chips: the accent (selected), muted text, the chip background. */
    public static final long ACCENT = ColorOps.fromArgb(0xFF6750A4), MUTED = ColorOps.fromArgb(0xFF49454F), CHIP_BACKGROUND = ColorOps.fromArgb(0xFFE8DEF8);

    public final long panel;

    public AppColors(long panel) {
        this.panel = panel;
    }
}
