// Stand-in for DataStore's internal Data state (renamed): a value read, its hash code and the version.
package unnamed;

public final class FetchOutcome extends DataStoreState implements LoadResult {
    public final Object value;
    public final int hashCode;

    public FetchOutcome(Object value, int hashCode, int version) {
        super(version);
        this.value = value;
        this.hashCode = hashCode;
    }
}
