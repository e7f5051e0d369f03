// Stand-in for Compose foundation's LazyListState (renamed), what its scroll lambda (SwitchFunction kind 17) drives: the measured span, the scroll still to apply and the remeasure trigger.
package unnamed;

public class Scroller {
    /** The scroll not yet applied (scrollToBeConsumed). */
    public float pendingScroll;
    public final StateHolder layoutState;
    public final StateHolder remeasureTrigger = new StateHolder(UnitValue.VALUE);
    public boolean reverse;
    public Span lookahead;
    public Task prefetchTask;
    /** What notifyScroll was last told: the distance and the result. */
    public float lastScrolled;
    public Span lastResult;

    public Scroller(Span measured) {
        layoutState = new StateHolder(measured);
    }

    public Span currentResult() {
        return (Span) layoutState.getValue();
    }

    public boolean canScrollForward() {
        return currentResult().canScrollForward();
    }

    public boolean canScrollBackward() {
        return currentResult().canScrollBackward();
    }

    /** Takes a measure result (isLookingAhead marks the lookahead pass). */
    public void applyResult(Span result, boolean isLookingAhead, boolean visibleItemsStayedTheSame) {
        if (isLookingAhead) {
            lookahead = result;
        } else {
            layoutState.setValue(result);
        }
    }

    public void notifyScroll(float delta, Span result) {
        lastScrolled = delta;
        lastResult = result;
    }
}
