package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Reads of the settings store run as coroutine bodies (MainActivity runs them with runBlocking),
 * one body per kind.
 * Kind 1: the stored "language" ("" when none was chosen).
 */
public final class StoreReadTask implements Function2<Object, Object, Object> {
    public final SettingsStore store;
    public final byte kind;

    public StoreReadTask(SettingsStore store, Object completion, byte kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        switch (this.kind) {
            case 1:
                return ((SettingsSnapshot) this.store.state.getValue()).language;
            default:
                throw new IllegalStateException("StoreReadTask kind " + this.kind);
        }
    }
}
