// Stand-in for Compose foundation.layout's CrossAxisAlignment.VerticalCrossAxisAlignment (renamed): a row's vertical alignment of each child.
package unnamed;

public final class CrossAxisAligner {
    public final Alignment value;

    public CrossAxisAligner(Alignment value) {
        this.value = value;
    }

    /** The cross-axis position of a child of the given size in a line of crossSize. */
    public int align(int size, int crossSize) {
        return value.alignVertically(size, crossSize);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CrossAxisAligner && value.equals(((CrossAxisAligner) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "VerticalCrossAxisAlignment(vertical=" + value + ')';
    }
}
