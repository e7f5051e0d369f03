// Stand-in for Compose foundation's PlatformMagnifierImpl (renamed): holds the android.widget.Magnifier.
package unnamed;

import android.widget.Magnifier;

public class Magnifier_Wrapper {
    public final Magnifier magnifier;

    public Magnifier_Wrapper(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    public void dismiss() {
        magnifier.dismiss();
    }
}
