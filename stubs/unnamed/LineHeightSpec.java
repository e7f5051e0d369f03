// Stand-in for Compose ui.text.style's LineHeightStyle (renamed): where the extra line height goes (alignment as a fraction from the top) and which ends it is trimmed at.
package unnamed;

public final class LineHeightSpec {
    public final float alignment;
    public final int trim;

    public LineHeightSpec(float alignment, int trim) {
        this.alignment = alignment;
        this.trim = trim;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LineHeightSpec && ((LineHeightSpec) other).alignment == alignment && ((LineHeightSpec) other).trim == trim;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(alignment) * 31 + trim;
    }
}
