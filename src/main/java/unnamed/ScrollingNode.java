/*
 * Modifier node that publishes scroll semantics for a layout. It sets a scroll source action, an
 * axis range filed under a key chosen by orientation, an observe action when scrolling is
 * reversed, a scroll-by action and anchor info. The constructor assigns the fields and then calls
 * initScrollRanges. That method builds the range from two ScrollingNodeFunction callbacks and
 * creates the observer only when reverseScrolling is true. applySemantics reads what it built, so
 * initScrollRanges has to run again after reverseScrolling changes, or the observe action goes
 * stale.
 */
package unnamed;

public final class ScrollingNode extends Config implements ModifierNode {
    public boolean reverseScrolling;
    public LayoutSource layoutNode;
    public ScrollOrientation orientation;
    public ScrollAnchor scrollAnchor;
    public ScrollingNodeAction scrollAxisObserver;
    public AnimatedValue scrollAxisRange;
    public final ScrollingNodeAction scrollAxisSource;

    public ScrollingNode(LayoutSource layoutNode, ScrollAnchor scrollAnchor, ScrollOrientation orientation, boolean reverseScrolling) {
        this.layoutNode = layoutNode;
        this.scrollAnchor = scrollAnchor;
        this.orientation = orientation;
        this.reverseScrolling = reverseScrolling;
        this.scrollAxisSource = new ScrollingNodeAction(this, (byte) 0);
        // Runs only after every field is set, because it reads reverseScrolling and hands this
        // node to the callbacks it creates.
        initScrollRanges();
    }

    @Override
    public final boolean isTransparent() {
        return false;
    }

    public final void initScrollRanges() {
        scrollAxisRange = new AnimatedValue(new ScrollingNodeFunction(this, (byte) 0), new ScrollingNodeFunction(this, (byte) 1));
        scrollAxisObserver = reverseScrolling ? new ScrollingNodeAction(this, (byte) 1) : null;
    }

    @Override
    public final void applySemantics(SemanticsReceiver modifierState) {
        SemanticsSetup.applyDefaults(modifierState);
        modifierState.set(SemanticsKeys.SCROLL_AXIS_SOURCE, scrollAxisSource);
        // Vertical files the range under the vertical key, and any other orientation files it
        // under the horizontal key.
        if (orientation == ScrollOrientation.Vertical) {
            if (scrollAxisRange == null) {
                Checks.throwUninitialized("scrollAxisRange");
                throw null;
            }
            modifierState.set(SemanticsKeys.VERTICAL_SCROLL_AXIS_RANGE, scrollAxisRange);
        } else {
            if (scrollAxisRange == null) {
                Checks.throwUninitialized("scrollAxisRange");
                throw null;
            }
            modifierState.set(SemanticsKeys.HORIZONTAL_SCROLL_AXIS_RANGE, scrollAxisRange);
        }
        // Left out entirely when scrolling is not reversed, because initScrollRanges then stores
        // null.
        if (scrollAxisObserver != null) {
            modifierState.set(ActionKeys.OBSERVE_SCROLL, new LabeledAction((String) null, scrollAxisObserver));
        }
        // A new scroll-by callback is built on every call instead of being kept in a field.
        ScrollingNodeFunction scrollByAction = new ScrollingNodeFunction(this, (byte) 2);
        modifierState.set(ActionKeys.SCROLL_BY, new LabeledAction(null, new Callback2(scrollByAction, (byte) 22)));
        modifierState.set(SemanticsKeys.SCROLL_ANCHOR_INFO, scrollAnchor.anchorInfo());
    }
}
