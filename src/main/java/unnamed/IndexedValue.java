package unnamed;

/**
 * Pairs an index with its payload. Both are fixed at construction.
 */
public final class IndexedValue {

    public final int index;

    public final Payload value;

    public IndexedValue(int i2, Payload payload) {
        this.index = i2;
        this.value = payload;
    }
}
