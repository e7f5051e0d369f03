/*
 * Immutable pair of longs with value equality. first is compared through LongHelper.areEqual and
 * second with ==, and the hash is 31 times first's hash plus second's.
 */
package unnamed;

public final class LongPair {

    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LongPair)) {
            return false;
        }
        LongPair other2 = (LongPair) other;
        return LongHelper.areEqual(this.first, other2.first) && this.second == other2.second;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.second) + (Long.hashCode(this.first) * 31);
    }
}
