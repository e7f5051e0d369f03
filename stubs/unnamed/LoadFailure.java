// Stand-in for DataStore's internal ReadException state (renamed): a failed read and the version it saw.
package unnamed;

public final class LoadFailure extends DataStoreState implements LoadResult {
    public final Throwable readException;

    public LoadFailure(Throwable readException, int version) {
        super(version);
        this.readException = readException;
    }
}
