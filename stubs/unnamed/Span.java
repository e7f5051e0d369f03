// Stand-in for Compose foundation's LazyListMeasureResult as its state's scroll lambda reads it (renamed; SizedSpan is the measure result): a copy shifted by a small scroll without remeasuring.
package unnamed;

public interface Span {
    /** The result shifted by delta pixels, or null when the items must be measured again. */
    Span offsetBy(int delta, boolean updateAnimations);

    boolean canScrollForward();

    boolean canScrollBackward();
}
