// Stand-in for Compose ui's AndroidComposeView measure/semantics parts (renamed): the deferred measure-and-layout pass and the semantics check.
package unnamed;

public abstract class LayoutController {
    /** MeasureAndLayoutDelegate: lays out the nodes that asked for it. */
    public interface NodeManager {
        void layoutChildren(boolean force);
    }

    public NodeManager nodeManager;
    /** Set while a semantics check is scheduled. */
    public boolean pendingSemantics;

    public abstract void checkSemantics();

    /** An accessibility node of a virtual view, as AccessibilityNodeInfoCompat wraps it. */
    public static final class NodeWrapper {
        public final android.view.accessibility.AccessibilityNodeInfo node;

        public NodeWrapper(android.view.accessibility.AccessibilityNodeInfo node) {
            this.node = node;
        }
    }

    /** The accessibility delegate's parts: the host view, the semantics nodes by id, the two nodes whose screen bounds follow a scroll, the scroll ranges by id. */
    public android.view.View view;
    public final java.util.HashMap<Integer, NodeInfo> nodes = new java.util.HashMap<>();
    public int leftId = -1, rightId = -1;
    public NodeWrapper leftWrapper, rightWrapper;
    public final android.util.SparseArray<AnimatedValue> xAnimations = new android.util.SparseArray<>();
    public final android.util.SparseArray<AnimatedValue> yAnimations = new android.util.SparseArray<>();
    public final java.util.ArrayList<LayoutNode> layoutRequests = new java.util.ArrayList<>();

    public java.util.Map<Integer, NodeInfo> nodeMap() {
        return nodes;
    }

    /** The virtual view id of a semantics node id (the root, id -1 here, is the host view itself). */
    public int indexOf(int semanticsId) {
        return semanticsId;
    }

    /** A node's bounds on screen: its bounds in the view moved by the view's place on screen. */
    public android.graphics.Rect boundsOf(NodeInfo info) {
        android.graphics.Rect bounds = new android.graphics.Rect(info.adjustedBounds);
        if (view != null) {
            int[] origin = new int[2];
            view.getLocationOnScreen(origin);
            bounds.offset(origin[0], origin[1]);
        }
        return bounds;
    }

    /** Asks for a layout pass of the node (run with the next frame's measure-and-layout). */
    public void scheduleLayout(LayoutNode node) {
        layoutRequests.add(node);
        if (view != null) {
            view.requestLayout();
        }
    }
}
