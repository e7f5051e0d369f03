package unnamed;

/** A change to a tab's page state from a WebView event, by kind: 0 the load progress (0-100). */
public final class ProgressUpdate implements Callback {
    public final byte kind;
    public final int value;

    public ProgressUpdate(int value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object input) {
        PageState state = (PageState) input;
        state.getClass();
        return PageState.copy(state, null, null, false, this.value, false, false, false, null, 495);
    }
}
