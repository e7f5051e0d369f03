// Stand-in for Compose foundation's LazyGridMeasureResult as its state's scroll lambda reads it (renamed): a copy shifted by a small scroll without remeasuring.
package unnamed;

public interface GridSpan {
    /** The result shifted by delta pixels, or null when the items must be measured again. */
    GridSpan offsetBy(int delta, boolean updateAnimations);

    boolean canScrollForward();

    boolean canScrollBackward();
}
