package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * (index, channel) tests over the Live TV state (merged lambdas, chosen by kind). Kind 1
 * (GuideRefreshTask kind 6): is the channel at this index of the state's list in the selected
 * category, by the state's categories list (same order as its channels). The selected category
 * ("live", "movies" or "series") is the value of selection; null or "" selects every channel.
 */
public final class StateMatcher implements Function2 {
    public final StateHolder selection;
    public final StateHolder viewState;
    public final byte kind;

    public StateMatcher(StateHolder selection, StateHolder viewState, byte kind) {
        this.selection = selection;
        this.viewState = viewState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index, Object channel) {
        if (this.kind != 1) {
            throw new IllegalStateException("StateMatcher kind " + this.kind);
        }
        Object selected = this.selection.getValue();
        if (selected == null || "".equals(selected)) {
            return true;
        }
        List categories = ((IptvViewState) this.viewState.getValue()).categories;
        int i = (Integer) index;
        return i < categories.size() && selected.equals(categories.get(i));
    }
}
