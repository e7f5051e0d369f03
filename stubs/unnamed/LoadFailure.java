// Stand-in for DataStore's internal ReadException state (renamed): a failed read and the version it saw.
package unnamed;

public final class LoadFailure implements LoadResult {
    public final Throwable readException;
    public final int version;

    public LoadFailure(Throwable readException, int version) {
        this.readException = readException;
        this.version = version;
    }
}
