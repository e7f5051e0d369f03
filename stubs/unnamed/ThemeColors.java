// Stand-in for Compose material3's ColorScheme (renamed): the color roles the text-field tokens read, plus the cached default text-field colors.
package unnamed;

public final class ThemeColors {
    /** The Material 3 baseline light scheme. */
    public static final ThemeColors LIGHT = new ThemeColors(ColorOps.fromArgb(0xFF6750A4), ColorOps.fromArgb(0xFF1D1B20),
            ColorOps.fromArgb(0xFF49454F), ColorOps.fromArgb(0xFFB3261E), ColorOps.fromArgb(0xFF79747E));

    public final long primary;
    public final long onSurface;
    public final long onSurfaceVariant;
    public final long error;
    public final long outline;
    /** ColorScheme.defaultTextFieldColorsCached. */
    public FieldColors cachedFieldColors;

    public ThemeColors(long primary, long onSurface, long onSurfaceVariant, long error, long outline) {
        this.primary = primary;
        this.onSurface = onSurface;
        this.onSurfaceVariant = onSurfaceVariant;
        this.error = error;
        this.outline = outline;
    }
}
