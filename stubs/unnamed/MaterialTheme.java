// Stand-in for Compose material3's MaterialTheme locals (renamed holder): LocalTypography.
package unnamed;

public final class MaterialTheme {
    /** LocalTypography: the text styles of the theme. */
    public static final LocalKey localTypography = new LocalKey(() -> ThemeStyles.DEFAULT);

    private MaterialTheme() {
    }
}
