// Stand-in for Compose foundation's Selection.AnchorInfo (renamed): an offset in one selectable text.
package unnamed;

public final class EndPoint {
    public final int offset;
    public final long ownerId;

    public EndPoint(int offset, long ownerId) {
        this.offset = offset;
        this.ownerId = ownerId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EndPoint && ((EndPoint) o).offset == offset && ((EndPoint) o).ownerId == ownerId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(ownerId) * 31 + offset;
    }
}
