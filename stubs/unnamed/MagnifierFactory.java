// Stand-in for Compose foundation's PlatformMagnifierFactory (renamed): creates the platform Magnifier for a view.
package unnamed;

import android.view.View;

public interface MagnifierFactory {
    Magnifier_Wrapper createMagnifier(View view, boolean zoom, long size, float elevation, float elementHeight,
            boolean cornerRounded, Density density, float initialZoom);

    boolean canUpdateZoom();
}
