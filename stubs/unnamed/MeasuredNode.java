// Stand-in for Compose ui.node's NodeCoordinator (renamed): the cached spec key and flag, validity, its invalidator and its bounds (window positions); as LayoutCoordinates, whether it is attached and another node's bounds in its coordinates.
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

    /** isAttached under the name SelectionSyncAction calls. */
    public boolean isReady() {
        return attached;
    }

    /** LayoutCoordinates.localBoundingBoxOf(other, clip): the other node's bounds in this node's coordinates (bounds are window positions). */
    public Bounds boundsRelativeTo(MeasuredNode other, boolean clip) {
        android.graphics.Rect o = other.bounds;
        return new Bounds(o.left - bounds.left, o.top - bounds.top, o.right - bounds.left, o.bottom - bounds.top);
    }

    public State currentState() {
        return new State(attached);
    }
}
