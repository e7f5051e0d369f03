// Stand-in for Compose's restart lambdas of two grouped composables (renamed): kind 9 FadeInFadeOutWithScale (SharedUtils.snackbarHost), and LazyLayoutPinnableItem (SharedUtils.observedValueEffect, the constructor without a kind).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class GroupRestarter implements Function2 {
    /** The kind the constructor without a kind stores. */
    static final byte PINNABLE_ITEM = 127;

    private final Object first;
    private final UiModifier modifier;
    private final int index;
    private final PinnedList pinnedList;
    private final ComposableBlock content;
    private final int changed;
    public final byte kind;

    public GroupRestarter(SnackbarItem current, UiModifier modifier, ComposableBlock content, int changed, byte kind) {
        this.first = current;
        this.modifier = modifier;
        this.index = 0;
        this.pinnedList = null;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    public GroupRestarter(Object key, int index, PinnedList pinnedList, ComposableBlock content, int changed) {
        this.first = key;
        this.modifier = null;
        this.index = index;
        this.pinnedList = pinnedList;
        this.content = content;
        this.changed = changed;
        this.kind = PINNABLE_ITEM;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        switch (kind) {
            case 9:
                SharedUtils.snackbarHost((SnackbarItem) first, modifier, content, (ScopeState) composer, IntHelper.updateChangedFlags(changed | 1));
                break;
            case PINNABLE_ITEM:
                SharedUtils.observedValueEffect(first, index, pinnedList, content, (ScopeState) composer, IntHelper.updateChangedFlags(changed | 1));
                break;
            default:
                throw new IllegalStateException("GroupRestarter kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
