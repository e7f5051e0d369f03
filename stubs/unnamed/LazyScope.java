// Stand-in for Compose foundation's LazyLayoutMeasureScope (renamed): the measure scope of a lazy layout, which composes and measures the item at an index.
package unnamed;

import java.util.List;

public abstract class LazyScope {
    public LayoutScope density;

    /** The placeables of the item at index, measured with constraints. */
    public abstract List measure(int index, long constraints);
}
