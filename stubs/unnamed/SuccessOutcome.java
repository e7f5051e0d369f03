// Stand-in for the success case of the renamed Outcome: a value (may be null) and its metadata.
package unnamed;

public final class SuccessOutcome extends Outcome {
    private final Object value;
    private final Meta meta;

    public SuccessOutcome(Object value, Meta meta) {
        this.value = value;
        this.meta = meta;
    }

    public Object getValue() {
        return value;
    }

    public Meta getMeta() {
        return meta;
    }
}
