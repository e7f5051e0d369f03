// Stand-in for Compose ui.text.font's GenericFontFamily (renamed): a system family by name, and its FontFamily.* label.
package unnamed;

public final class FontFamilyInfo {
    public final String name;
    public final String fontFamilyName;

    public FontFamilyInfo(String name, String fontFamilyName) {
        this.name = name;
        this.fontFamilyName = fontFamilyName;
    }

    @Override
    public String toString() {
        return fontFamilyName;
    }
}
