package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The labels of the bookmarks/history panel's two tab buttons (ComposeLambda kind 1): kind 3
 * "Bookmarks", kind 4 "History" (the lists whose empty messages the panel shows), each with the
 * size of the list it captures in brackets, as LambdaDispatcher kind 8 labels a list.
 */
public final class TabLabel implements Function2 {
    public final State list;
    public final byte kind;

    public TabLabel(State list, byte kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiStrings strings = ProviderNames.instance();
        String label = (this.kind == 3 ? strings.bookmarks() : strings.history()) + " (" + ((List) this.list.getValue()).size() + ")";
        TextKt.Text(label, null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, (ScopeState) composer, 0, 0, 262142);
        return kotlin.Unit.INSTANCE;
    }
}
