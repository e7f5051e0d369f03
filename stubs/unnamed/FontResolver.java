// Stand-in for Compose ui.text.font's DefaultFontFamily (renamed): the platform's default family.
package unnamed;

public final class FontResolver {
    public android.graphics.Typeface typeface() {
        return android.graphics.Typeface.DEFAULT;
    }
}
