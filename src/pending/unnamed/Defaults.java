package unnamed;

/**
 * Groups the shared default scheme, player settings and text styles. Each field re-exposes a
 * constant of its own type.
 */
public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();


    public static final ColorSchemeKey defaultScheme = ColorSchemeKey.DEFAULT;

    public static final PlayerSettings defaultPlayer = PlayerSettings.DEFAULT;

    public static final TextStyleKey accentStyle = TextStyleKey.ACCENT;

    public static final TextStyleKey mutedStyle = TextStyleKey.MUTED;

    public static final TextStyleKey titleStyle = TextStyleKey.TITLE;

    public static final TextStyleKey bodyStyle = TextStyleKey.BODY;

    public static final ThemeSettings captionStyle = ThemeSettings.CAPTION;

}
