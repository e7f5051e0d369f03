// Stand-in for Compose's FontFamily companion constants (renamed holder): the platform family names.
package unnamed;

public final class FontFamilies {
    public static final String MONOSPACE = "monospace";

    private FontFamilies() {
    }
}
