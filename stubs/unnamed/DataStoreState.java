// Stand-in for androidx.datastore.core's State base (renamed): a state carries the data version it was read at.
package unnamed;

public abstract class DataStoreState {
    public final int version;

    public DataStoreState(int version) {
        this.version = version;
    }
}
