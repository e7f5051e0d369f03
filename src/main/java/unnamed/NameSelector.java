package unnamed;

/** Picks a name out of a value; the kind picks the value's type. */
public final class NameSelector implements Callback {
    public final byte kind;

    public NameSelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 21:
                // The tool calls of one round are listed by name in the event bubble.
                return ((ToolCall) value).name;
            default:
                throw new IllegalStateException("NameSelector kind " + this.kind);
        }
    }
}
