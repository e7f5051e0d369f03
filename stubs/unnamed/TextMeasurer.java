// Stand-in for Compose ui.text.font's FontFamilyResolver (renamed): resolves a typeface request to an android Typeface.
package unnamed;

import android.graphics.Typeface;

public class TextMeasurer {
    /** The resolved typeface, as the resolver's State holds it. */
    public static final class Resolved {
        public final Object value;

        Resolved(Object value) {
            this.value = value;
        }
    }

    public Resolved resolve(TextRequest request) {
        Typeface family = request.font == null ? Typeface.DEFAULT : Typeface.create(request.font.name, Typeface.NORMAL);
        return new Resolved(Typeface.create(family, request.weight, request.style == 1));
    }
}
