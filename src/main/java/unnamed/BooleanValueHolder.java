/*
 * Supplies a boolean fixed at construction as a boxed ValueSource value.
 */
package unnamed;

public final class BooleanValueHolder implements ValueSource {
    public final boolean value;

    public BooleanValueHolder(boolean z) {
        this.value = z;
    }

    @Override
    public final Object getValue() {
        return Boolean.valueOf(this.value);
    }
}
