// Stand-in for Compose ui.text.font's FontFamily as a typeface request names it (renamed): a system family name.
package unnamed;

public final class FontFamilyRef {
    public final String name;

    public FontFamilyRef(String name) {
        this.name = name;
    }
}
