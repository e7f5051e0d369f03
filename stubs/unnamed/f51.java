// Stand-in for Compose ui.text.font's FontFamily (renamed, short name f51): a named Android typeface family.
package unnamed;

import android.graphics.Typeface;

public final class f51 {
    public final String name;

    public f51(String name) {
        this.name = name;
    }

    public Typeface typeface(int weight) {
        return Typeface.create(Typeface.create(name, Typeface.NORMAL), weight, false);
    }
}
