/*
 * Parse failure that records an atom's type, its declared size and the minimum header size, which
 * is narrowed to a byte; toString prints the type through Constants.typeName.
 */
package unnamed;

public final class AtomSizeTooSmall implements ParseFailure {

    public final int type;
    public final long size;
    public final byte minHeaderSize;

    public AtomSizeTooSmall(int type, int minHeaderSize, long size) {
        this.type = type;
        this.size = size;
        this.minHeaderSize = (byte) minHeaderSize;
    }

    @Override
    public final String toString() {
        return "AtomSizeTooSmall{type=" + Constants.typeName(this.type) + ", size=" + this.size + ", minHeaderSize=" + this.minHeaderSize + "}";
    }
}
