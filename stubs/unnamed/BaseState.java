// Stand-in for Compose runtime's StateObjectImpl (renamed): a state object with its record chain; reads and writes go through a StateHolder so the stand-in composer recomposes its readers.
package unnamed;

public abstract class BaseState {
    /** Read on each value read, bumped on each write: how readers are tracked and told. */
    public final StateHolder tracker = new StateHolder(0);

    public abstract ValueRecord getFirstStateRecord();

    public abstract void prependStateRecord(ValueRecord value);

    /** The merged record of a conflicting write, or null when the writes can't be merged. */
    public ValueRecord mergeRecords(ValueRecord previous, ValueRecord current, ValueRecord applied) {
        return null;
    }
}
