// Stand-in for Compose foundation's LazyGridState (renamed), what its scroll lambda (SwitchFunction kind 21) drives: the measured grid span, the scroll still to apply and the remeasure trigger.
package unnamed;

public class SizedScroller {
    public float pendingScroll;
    public boolean dragging;
    public final StateHolder layoutState;
    public final StateHolder remeasureTrigger = new StateHolder(UnitValue.VALUE);
    public boolean reverse;
    public GridSpan lookahead;
    public Task prefetchTask;
    public float lastScrolled;
    public GridSpan lastResult;

    public SizedScroller(GridSpan measured) {
        layoutState = new StateHolder(measured);
    }

    public GridSpan currentResult() {
        return (GridSpan) layoutState.getValue();
    }

    public boolean canScrollForward() {
        return currentResult().canScrollForward();
    }

    public boolean canScrollBackward() {
        return currentResult().canScrollBackward();
    }

    public void applyResult(GridSpan result, boolean isLookingAhead, boolean visibleItemsStayedTheSame) {
        if (isLookingAhead) {
            lookahead = result;
        } else {
            layoutState.setValue(result);
        }
    }

    public void notifyScroll(float delta, GridSpan result) {
        lastScrolled = delta;
        lastResult = result;
    }
}
