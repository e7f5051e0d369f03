package unnamed;

import kotlin.jvm.functions.Function0;

/** A write to one state of the storage screen (kind): 21/22 activate pane "L"/"R", 23/24 close rename/details, 25 close the delete confirmation, 28/29 open/close the storage menu. */
public final class StateLambda implements Function0 {
    public final StateHolder state;
    public final byte kind;

    public StateLambda(StateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 21:
                state.setValue("L");
                break;
            case 22:
                state.setValue("R");
                break;
            case 23:
            case 24:
                state.setValue(null);
                break;
            case 25:
            case 29:
                state.setValue(Boolean.FALSE);
                break;
            case 28:
                state.setValue(Boolean.TRUE);
                break;
            default:
                throw new IllegalStateException("StateLambda kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
