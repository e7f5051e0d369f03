// Stand-in for Compose ui.text.font's FontFamily.Resolver (renamed): the platform typeface of a weight.
package unnamed;

import android.graphics.Typeface;

public class FontLoader {
    public Typeface resolve(int weight) {
        return Typeface.create(Typeface.DEFAULT, weight, false);
    }
}
