// Stand-in for androidx.collection's IntIntPair (renamed): two ints packed in one long, first in the high 32 bits.
package unnamed;

public final class IntPair {
    public final long packedValue;

    public IntPair(long packedValue) {
        this.packedValue = packedValue;
    }

    public static long pack(int first, int second) {
        return (long) first << 32 | second & 0xffffffffL;
    }

    public int getFirst() {
        return (int) (packedValue >> 32);
    }

    public int getSecond() {
        return (int) packedValue;
    }
}
