// Stand-in for DataStore's internal State (renamed): what a read of the store gives.
package unnamed;

public interface LoadResult {
}
