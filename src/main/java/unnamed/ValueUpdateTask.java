package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Updates two states from a text. Mode 0 toggles the text in the input state and
 * clears the second state; other modes set the text and reset the flag.
 */
public final class ValueUpdateTask implements Function0 {
    public final String text;
    public final StateHolder inputState;
    public final StateHolder flagState;
    public final byte mode;

    public ValueUpdateTask(String text, StateHolder inputState, StateHolder flagState, byte mode) {
        this.mode = mode;
        this.text = text;
        this.inputState = inputState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
        case 0:
            // Toggle: setting the text already held clears it to "", so "a" then "a" ends empty.
            inputState.setValue(Intrinsics.areEqual((String) inputState.getValue(), text) ? "" : text);
            flagState.setValue("");
            break;
        default:
            inputState.setValue(text);
            // Unlike mode 0, the second state is reset to false rather than "".
            flagState.setValue(false);
            break;
        }
        return Unit.INSTANCE;
    }
}
