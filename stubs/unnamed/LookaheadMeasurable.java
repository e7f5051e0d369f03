// Stand-in for Compose ui.layout's Measurable (renamed; also spelled Measurable in callers): a child a measure policy measures.
package unnamed;

public interface LookaheadMeasurable extends MeasurableChild {
    DrawTarget measure(long constraints);

    /** minIntrinsicHeight under the name a flow's intrinsic measure calls. */
    default int intrinsicHeight(int width) {
        return minIntrinsicHeight(width);
    }

    /** minIntrinsicWidth under the name a flow's intrinsic measure calls. */
    default int intrinsicWidth(int height) {
        return minIntrinsicWidth(height);
    }
}
