/*
 * Draws one dialog control per call, picked by kind, and each control reads or writes only the
 * StateHolder passed in. What that state holds depends on kind: 6 is cleared to null, 7 takes a
 * Boolean, and 8 needs a String.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Dialog content bound to one state (kind): 6 the details dialog's "Close" (clears it), 7 the delete dialog's "Cancel" (false), 8 the rename dialog's name field. */
public final class StateContentLambda implements Function2 {
    public final StateHolder state;
    public final byte kind;

    public StateContentLambda(StateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        ScopeState composer = (ScopeState) composerArg;
        switch (kind) {
            case 6:
                StorageUi.textButton(ProviderNames.get().closeLabel(), true, () -> {
                    state.setValue(null);
                    return kotlin.Unit.INSTANCE;
                }, composer);
                break;
            case 7:
                StorageUi.textButton(ProviderNames.get().cancelLabel(), true, () -> {
                    state.setValue(Boolean.FALSE);
                    return kotlin.Unit.INSTANCE;
                }, composer);
                break;
            case 8:
                // The field shows the state's current text and writes each edit straight back, so
                // the state must hold a String or the cast throws.
                TextFields.BasicTextField((String) state.getValue(), value -> {
                    state.setValue(value);
                    return kotlin.Unit.INSTANCE;
                }, Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), true, composer, 0);
                break;
            default:
                // An unknown kind throws while drawing instead of leaving the dialog blank.
                throw new IllegalStateException("StateContentLambda kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
