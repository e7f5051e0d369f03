// Stand-in for Compose ui.semantics' SemanticsNodeWithAdjustedBounds (renamed): a semantics node and its bounds.
package unnamed;

public class NodeInfo {
    public final NodeProps props;
    public final android.graphics.Rect adjustedBounds;

    public NodeInfo(NodeProps props, android.graphics.Rect adjustedBounds) {
        this.props = props;
        this.adjustedBounds = adjustedBounds;
    }
}
