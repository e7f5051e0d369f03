// Stand-in for Compose material3's LocalColorScheme and ColorScheme.fromToken (renamed holder).
package unnamed;

public final class ThemeColorLookup {
    public static final LocalKey LOCAL_THEME_COLORS = new LocalKey(() -> ThemeColors.LIGHT);

    private ThemeColorLookup() {
    }

    public static long resolve(ThemeColors theme, TokenSet token) {
        switch (token.role) {
            case 0:
                return theme.primary;
            case 1:
                return theme.onSurface;
            case 2:
                return theme.onSurfaceVariant;
            case 3:
                return theme.error;
            // Roles past 3 give outline here; ColorScheme.fromToken maps each token separately.
            default:
                return theme.outline;
        }
    }
}
