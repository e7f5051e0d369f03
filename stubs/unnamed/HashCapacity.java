// Stand-in for androidx.collection's ScatterMap capacity helpers (renamed): EmptyGroup, unloaded/normalize/loadedCapacity.
package unnamed;

public final class HashCapacity {
    /** EmptyGroup: a sentinel byte then empty bytes (0x80808080808080FF), then a word of 0xFF. */
    public static final long[] EMPTY_CONTROL = {0x80808080808080FFL, -1L};

    private HashCapacity() {
    }

    /** unloadedCapacity: the table size that holds {@code capacity} elements under the 7/8 load factor. */
    public static int capacityFor(int capacity) {
        if (capacity == 7) {
            return 8;
        }
        return capacity + (capacity - 1) / 7;
    }

    /** normalizeCapacity: the next 2^n - 1 at or above n. */
    public static int tableSize(int n) {
        return n > 0 ? (-1 >>> Integer.numberOfLeadingZeros(n)) : 0;
    }

    /** loadedCapacity: how many elements a table of this size holds before it grows. */
    public static int growthLimit(int capacity) {
        if (capacity == 7) {
            return 6;
        }
        return capacity - capacity / 8;
    }
}
