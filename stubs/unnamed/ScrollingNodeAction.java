// Stand-in for Compose foundation's lazy-layout semantics lambdas taking one value (renamed, merged by kind): 0 gives the index of an item key (-1 when absent); 1 scrolls to an item index, which must be in range.
package unnamed;

public final class ScrollingNodeAction implements Callback {
    private final ScrollingNode node;
    private final byte kind;

    public ScrollingNodeAction(ScrollingNode node, byte kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            LayoutSource items = node.layoutNode;
            for (int index = 0; index < items.getItemCount(); index++) {
                if (java.util.Objects.equals(items.getKey(index), value)) {
                    return index;
                }
            }
            return -1;
        }
        int index = (Integer) value;
        if (index < 0 || index >= node.layoutNode.getItemCount()) {
            throw new IllegalArgumentException("Can't scroll to index " + index + ", it is out of bounds [0, " + node.layoutNode.getItemCount() + ')');
        }
        node.scrollAnchor.scrollToItem(index);
        return Boolean.TRUE;
    }
}
