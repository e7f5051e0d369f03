// Stand-in for Compose's parent data classes (RowColumnParentData, BoxChildData, LayoutIdParentData): what a child tells its Row, Column or Box.
package unnamed;

public final class ChildData {
    public Object layoutId;
    /** Row/Column weight; 0 means none. */
    public float weight;
    public boolean fill = true;
    /** Cross-axis alignment in a Row/Column, or the alignment in a Box. */
    public Alignment align;
    /** Box.matchParentSize. */
    public boolean matchParentSize;

    static ChildData of(Object parentData) {
        if (parentData instanceof ChildData) {
            ChildData old = (ChildData) parentData;
            ChildData copy = new ChildData();
            copy.layoutId = old.layoutId;
            copy.weight = old.weight;
            copy.fill = old.fill;
            copy.align = old.align;
            copy.matchParentSize = old.matchParentSize;
            return copy;
        }
        return new ChildData();
    }
}
