// Stand-in for Compose ui.text.font's FontFamily (renamed): a named Android typeface family.
package unnamed;

import android.graphics.Typeface;

public final class FontFamily {
    public final String name;

    public FontFamily(String name) {
        this.name = name;
    }

    public Typeface typeface(int weight) {
        return Typeface.create(Typeface.create(name, Typeface.NORMAL), weight, false);
    }
}
