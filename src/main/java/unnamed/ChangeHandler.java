package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The source form's text handlers, merged by kind (0 content type, 1 EPG URL, 2 name, 3 URL,
 * 4 content type, 5 user, 6 password): each writes the new text into its field's state.
 */
public final class ChangeHandler implements Function1 {
    public final StateHolder state;
    public final byte kind;

    public ChangeHandler(StateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text) {
        state.setValue((String) text);
        return kotlin.Unit.INSTANCE;
    }
}
