package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The rename dialog's confirm button (kind 0): hands the typed name (trimmed) to onRename; off while the name is blank. */
public final class RenameConfirmLambda implements Function2 {
    public final Function1 onRename;
    public final StateHolder text;
    public final byte kind;

    public RenameConfirmLambda(Function1 onRename, StateHolder text, byte kind) {
        this.onRename = onRename;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        String name = ((String) text.getValue()).trim();
        StorageUi.textButton(ProviderNames.get().renameAction(), !name.isEmpty(), () -> onRename.invoke(name), (ScopeState) composer);
        return kotlin.Unit.INSTANCE;
    }
}
