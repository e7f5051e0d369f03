// Stand-in for Compose runtime.saveable's rememberSaveable (renamed holder): a value remembered per call site and inputs.
package unnamed;

import kotlin.jvm.functions.Function0;

/** The value lives as long as its call site stays in the composition; new inputs make init run again. */
public final class Saveables {
    private Saveables() {
    }

    public static Object rememberSaveable(Object[] inputs, Function0 init, ScopeState composer, int changed) {
        composer.startReplaceGroup(-202053668);
        boolean inputsChanged = false;
        for (Object input : inputs) {
            inputsChanged |= composer.changed(input);
        }
        Object value = composer.rememberedValue();
        if (inputsChanged || value == EmptyMarker.VALUE) {
            value = init.invoke();
            composer.updateRememberedValue(value);
        }
        composer.end(false);
        return value;
    }

    /** rememberSaveable(inputs, stateSaver) { mutableStateOf(...) }: the state init makes, its value kept by saver's rules. */
    public static StateHolder rememberSaveableWithSaver(Object[] inputs, ListSaver saver, Function0 init, ScopeState composer) {
        return (StateHolder) rememberSaveable(inputs, init, composer, 0);
    }
}
