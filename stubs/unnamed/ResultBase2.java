// Stand-in for androidx.datastore.core's State base (renamed): a state carries the data version it was read at.
package unnamed;

public abstract class ResultBase2 {
    public final int version;

    public ResultBase2(int version) {
        this.version = version;
    }
}
