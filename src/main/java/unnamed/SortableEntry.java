/*
 * Pairs a byte payload with a timestamp and orders entries by timestamp alone, so entries with
 * equal timestamps compare as 0 whatever their payloads.
 */
package unnamed;

public final class SortableEntry implements Comparable {
    public final byte[] payload;
    public final long timestamp;

    public SortableEntry(long timestamp, byte[] payload) {
        this.timestamp = timestamp;
        this.payload = payload;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        SortableEntry other2 = (SortableEntry) other;
        return Long.compare(this.timestamp, other2.timestamp);
    }
}
