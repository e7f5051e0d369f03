// Stand-in for Compose ui.platform's CompositionLocals (LocalDensity, LocalLayoutDirection; renamed holder).
package unnamed;

import android.content.res.Resources;

public final class ComposeLocals {
    /** The Density of the host; defaults to the system display's. */
    public static final LocalKey LocalDensity = new LocalKey(() -> densityOf(Resources.getSystem()));
    public static final LocalKey LocalLayoutDirection = new LocalKey(() -> LayoutDirection.Ltr);

    private ComposeLocals() {
    }

    public static Density densityOf(Resources resources) {
        return new DensityImpl(resources.getDisplayMetrics().density, resources.getConfiguration().fontScale);
    }
}
