package unnamed;

// Carries a payload together with an integer code.
public final class TaggedResult extends DataStoreState {
    public final Object payload;
    public final int code;

    public TaggedResult(Object payload, int code, int initMode) {
        // initMode goes only to the superclass. Payload and code are stored unchanged.
        super(initMode);
        this.payload = payload;
        this.code = code;
    }
}
