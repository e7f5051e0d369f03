/*
 * A ValueSource whose every read first pushes the owner's current entry into the store and then
 * returns the store's state value. The two callbacks turn that entry into what gets stored. Each
 * getValue therefore has a write side effect on the shared store.
 */
package unnamed;

public final class DelegatedState implements ValueSource {
    public final StateOwner owner;
    public final Store store;
    public Callback keyFn;
    public Callback valueFn;

    public DelegatedState(StateOwner owner, Store store, Callback keyFn, Callback valueFn) {
        this.owner = owner;
        this.store = store;
        this.keyFn = keyFn;
        this.valueFn = valueFn;
    }

    /**
     * valueFn maps each half of the pair, and keyFn maps the whole pair to a MotionSpec. While the
     * owner's state is active, the mapped first element is passed as an extra key to putWithKey;
     * otherwise only the mapped second element is stored.
     */
    public final void writeEntry(ObjectPair p) {
        Object value = this.valueFn.invoke(p.second);

        if (this.owner.state.isActive()) {
            this.store.putWithKey(this.valueFn.invoke(p.first), value, (MotionSpec) this.keyFn.invoke(p));
        } else {
            this.store.put(value, (MotionSpec) this.keyFn.invoke(p));
        }
    }

    @Override
    public Object getValue() {
        // The write happens before the read so the returned value reflects the owner's entry at
        // the moment of the call.
        this.writeEntry(this.owner.state.currentEntry());
        return this.store.state.getValue();
    }
}
