// Stand-in for Compose ui.graphics' AndroidPath (renamed): an android.graphics.Path.
package unnamed;

import android.graphics.Path;

public final class PathHandle {
    public final Path path = new Path();
}
