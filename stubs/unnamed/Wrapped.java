// Stand-in for the renamed mapped success: the mapped value (or null) with the outcome's metadata.
package unnamed;

public final class Wrapped {
    public final Object value;
    public final Meta meta;

    public Wrapped(Object value, Meta meta) {
        this.value = value;
        this.meta = meta;
    }
}
