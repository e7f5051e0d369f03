// Stand-in for Compose foundation.layout's FlowRowOverflow (renamed): what a flow does with items past its room (Visible or Clip; no expand indicators).
package unnamed;

public final class OverflowBehavior {
    public static final OverflowBehavior VISIBLE = new OverflowBehavior(true);
    public static final OverflowBehavior CLIP = new OverflowBehavior(false);

    /** True: items past the cross-axis room are still laid out. */
    public final boolean visible;

    private OverflowBehavior(boolean visible) {
        this.visible = visible;
    }

    @Override
    public String toString() {
        return visible ? "FlowRowOverflow(type=Visible)" : "FlowRowOverflow(type=Clip)";
    }
}
