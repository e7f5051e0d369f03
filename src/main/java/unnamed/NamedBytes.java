package unnamed;

/**
 * The array is stored as passed, so later changes by the caller show through.
 */
public final class NamedBytes {

    public final String name;
    public final byte[] data;

    public NamedBytes(String str, byte[] bArr) {
        this.name = str;
        this.data = bArr;
    }
}
