// Stand-in for DataStore's internal Data state (renamed): a value read, its hash code and the version.
package unnamed;

public final class FetchOutcome implements LoadResult {
    public final Object value;
    public final int hashCode;
    public final int version;

    public FetchOutcome(Object value, int hashCode, int version) {
        this.value = value;
        this.hashCode = hashCode;
        this.version = version;
    }
}
