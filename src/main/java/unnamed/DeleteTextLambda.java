package unnamed;

import java.util.Set;
import kotlin.jvm.functions.Function2;

/** The delete dialog's text (kind 10): how many selected items will be deleted. */
public final class DeleteTextLambda implements Function2 {
    public final Set selected;
    public final byte kind;

    public DeleteTextLambda(Set selected, byte kind) {
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return StorageUi.text(String.format(ProviderNames.get().deleteItemsConfirm(), selected.size()), (ScopeState) composer);
    }
}
