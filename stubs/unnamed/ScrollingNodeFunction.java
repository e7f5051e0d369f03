// Stand-in for Compose foundation's lazy-layout semantics lambdas (renamed, merged by kind): 0 the scroll offset, 1 its maximum, 2 scrolls by (x, y) along the node's axis (reversed when it scrolls in reverse).
package unnamed;

public final class ScrollingNodeFunction implements kotlin.jvm.functions.Function0, kotlin.jvm.functions.Function2 {
    private final ScrollingNode node;
    private final byte kind;

    public ScrollingNodeFunction(ScrollingNode node, byte kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 0 ? node.scrollAnchor.getScrollOffset() : node.scrollAnchor.getMaxScrollOffset();
    }

    @Override
    public Object invoke(Object x, Object y) {
        float delta = node.orientation == ScrollOrientation.Vertical ? (Float) y : (Float) x;
        node.scrollAnchor.scrollBy(node.reverseScrolling ? -delta : delta);
        return Boolean.TRUE;
    }
}
