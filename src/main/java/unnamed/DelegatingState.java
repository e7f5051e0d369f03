/*
 * A composite state that takes its snapshot state, origin and active status from one wrapped
 * StateSource. On a transition it gets a new handler and attaches that source again as its child.
 * A successful child update hands the mutations to the subclass's applyChange.
 */
package unnamed;

public abstract class DelegatingState extends CompositeState {
    public final StateSource source;

    public DelegatingState(StateSource state) {
        this.source = state;
    }

    public abstract void applyChange(ByteSeriesStore snapshot);

    @Override // unnamed.CompositeState
    public final Notice combine(Object childId, Notice listNode) {
        // Results go through transformResult, which subclasses may override. The default passes
        // the notice through unchanged.
        return transformResult(listNode);
    }

    @Override // unnamed.CompositeState
    public final int combineInt(int value, Object childId) {
        // Both numeric combines ignore the child id and return the value as given.
        return value;
    }

    @Override // unnamed.CompositeState
    public final long combineLong(long value, Object childId) {
        return value;
    }

    @Override // unnamed.CompositeState
    public final ByteSeriesStore getSnapshotState() {
        return this.source.getSnapshotState();
    }

    @Override // unnamed.CompositeState
    public final MediaItemHolder getOrigin() {
        return this.source.getOrigin();
    }

    @Override // unnamed.CompositeState
    public final boolean isActive() {
        return this.source.isActive();
    }

    @Override // unnamed.CompositeState
    public final void onTransition(TransitionListener prior) {
        // The handler is replaced before resetState runs, so the source is attached again under
        // the new handler.
        this.handler = Constants.newHandler(null);
        resetState();
    }

    @Override // unnamed.CompositeState
    public final void onSuccess(Object childId, StateSource applied, ByteSeriesStore mutations) {
        applyChange(mutations);
    }

    public void resetState() {
        // The child id is null, matching the way combine and onSuccess ignore the id they receive.
        attachChild(null, this.source);
    }

    public Notice transformResult(Notice listNode) {
        return listNode;
    }
}
