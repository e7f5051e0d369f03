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
}
