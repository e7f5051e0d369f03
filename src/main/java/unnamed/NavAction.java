package unnamed;

import kotlin.jvm.functions.Function0;

/** Actions merged by kind; the source form's type chips: 5 picks "m3u", 6 "xtream", 7 "local" into the selected-type state. */
public final class NavAction implements Function0 {
    public final StateHolder state;
    public final byte kind;

    public NavAction(StateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 5: state.setValue("m3u"); break;
            case 6: state.setValue("xtream"); break;
            case 7: state.setValue("local"); break;
            default: throw new IllegalStateException("NavAction kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
