package unnamed;

/** The app's own color roles, read through ColorLocals.LOCAL_COLORS (panel: the background of bars and dividers). */
public final class AppColors {
    public static final AppColors DEFAULT = new AppColors(ColorOps.fromArgb(0xFFE7E0EC));

    public final long panel;

    public AppColors(long panel) {
        this.panel = panel;
    }
}
