// Stand-in for Compose material3's Typography (renamed): the styles callers read, under the names they read them by.
package unnamed;

public final class ThemeStyles {
    /** M3's default bodyLarge, bodyMedium and bodySmall sizes (16/24, 14/20, 12/16 sp) for the three names callers read. */
    public static final ThemeStyles DEFAULT = new ThemeStyles(style(16f, 24f), style(14f, 20f), style(12f, 16f));

    public final TextStyle primary;
    public final TextStyle secondary;
    public final TextStyle onSurface;
    /** bodyLarge and bodySmall under their M3 names (SharedUtils.TextFieldContent): primary and onSurface. */
    public final TextStyle bodyLarge;
    public final TextStyle bodySmall;
    /** M3's labelSmall (11/16 sp) and titleLarge (22/28 sp). */
    public final TextStyle labelSmall = style(11f, 16f);
    public final TextStyle titleLarge = style(22f, 28f);
    /** M3's titleSmall (14/20 sp), labelLarge (14/20 sp) and labelMedium (12/16 sp), which LambdaContent reads. */
    public final TextStyle titleSmall = style(14f, 20f), labelLarge = style(14f, 20f), labelMedium = style(12f, 16f);

    public ThemeStyles(TextStyle primary, TextStyle secondary, TextStyle onSurface) {
        this.primary = primary;
        this.secondary = secondary;
        this.onSurface = onSurface;
        this.bodyLarge = primary;
        this.bodySmall = onSurface;
    }

    private static TextStyle style(float size, float lineHeight) {
        return new TextStyle(ColorOps.UNSPECIFIED, TextUnitType.sp(size), 0, TextUnitType.sp(lineHeight), TextUnitType.UNSPECIFIED);
    }
}
