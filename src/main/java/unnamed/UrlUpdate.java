package unnamed;

/**
 * A change to a tab's page state from a WebView event, by kind: 0 the page started loading
 * (new URL, loading, error cleared), 1 the page finished (URL, done, progress 100), 2 the page
 * title arrived.
 */
public final class UrlUpdate implements Callback {
    public final byte kind;
    public final String text;

    public UrlUpdate(String text, byte kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object input) {
        PageState state = (PageState) input;
        state.getClass();
        switch (this.kind) {
            case 0:
                return PageState.copy(state, null, this.text != null ? this.text : state.url, true, 0, false, false, false, "", 227);
            case 1:
                return PageState.copy(state, null, this.text != null ? this.text : state.url, false, 100, false, false, false, null, 483);
            default:
                return PageState.copy(state, this.text != null ? this.text : "", null, false, 0, false, false, false, null, 509);
        }
    }
}
