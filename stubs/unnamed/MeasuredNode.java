// Stand-in for Compose ui.node's NodeCoordinator (renamed): the cached spec key and flag, validity, its invalidator and its bounds.
package unnamed;

public class MeasuredNode {
    public static final LayoutSpec SPEC = new LayoutSpec();

    /** Whether the node is attached to a layout tree. */
    public static final class State {
        public final boolean attached;

        public State(boolean attached) {
            this.attached = attached;
        }
    }

    public LayoutSpec.Key cachedKey;
    public boolean cachedFlag;
    public boolean valid;
    public RestartScope invalidator;
    public android.graphics.Rect bounds = new android.graphics.Rect();
    public boolean attached = true;

    /** Compose's LayoutCoordinates.isAttached. */
    public boolean isAttached() {
        return attached;
    }

    public State currentState() {
        return new State(attached);
    }
}
