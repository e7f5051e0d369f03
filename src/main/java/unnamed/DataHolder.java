package unnamed;

/** Merged two-value holders; the kind says what they hold. Kind 29: an HLS AES-128 key (key URI, IV bytes or null). */
public final class DataHolder {
    public final Object uri;
    public final Object iv;
    public final byte kind;

    public DataHolder(Object uri, Object iv, byte kind) {
        this.uri = uri;
        this.iv = iv;
        this.kind = kind;
    }
}
