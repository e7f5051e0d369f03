/*
 * Keeps a set of long values in an open-addressing table: slots holds the values and control holds
 * one byte per slot, eight to a long, where a byte below 128 marks an occupied slot carrying seven
 * hash bits. contains scans eight control bytes at a time and compares only slots whose byte
 * matches, findEmptySlot picks a slot by probing, and allocate sizes both arrays. equals, hashCode
 * and toString walk control group by group and visit only occupied slots.
 */
package unnamed;

import java.util.Arrays;

public final class LongSet {

    /**
     * Slot i pairs with control byte i, which is byte i & 7 of word i >> 3.
     */
    public long[] slots;

    public long[] control;

    /**
     * Set by allocate to the slot count and used as the wrap-around mask for probe positions.
     */
    public int mask;
    public int size;

    /**
     * Room left before growthLimit(mask) is reached; allocate recomputes it as that limit minus
     * size.
     */
    public int growthLeft;

    /**
     * A negative capacity goes to ThrowHelper.fail; otherwise allocate replaces the shared empty
     * arrays with a table sized by HashCapacity.capacityFor.
     */
    public LongSet(int initialCapacity) {
        control = HashCapacity.EMPTY_CONTROL;
        slots = EmptyLongs.INSTANCE;
        if (initialCapacity < 0)
            ThrowHelper.fail("Capacity must be a positive value.");
        allocate(HashCapacity.capacityFor(initialCapacity));
    }

    public final boolean contains(long element) {
        int hash = Long.hashCode(element);

        // Bits 7 and up of the mixed hash pick the first probe position, and the low seven bits
        // become the tag compared against control bytes.
        int h1 = hash * -862048943;
        int h = h1 ^ (h1 << 16);

        int hash2 = h & 0x7f;

        int mask = this.mask;
        int index = (h >>> 7) & mask;
        int probeOffset = 0;

        while (true) {
            long g0 = control[index >> 3];

            // eight control bytes starting at index; the next word only contributes when lshift != 0
            int lshift = ((int) index & 7) << 3;
            // Java uses only the low six bits of a long shift distance, so a shift by 64 acts as a
            // shift by 0; the sign mask zeroes that term instead. Example: index 10 gives word 1,
            // lshift 16, and vector covers control bytes 10 to 17.
            long vector = g0 >>> lshift | control[(index >> 3) + 1] << (64 - lshift) & -(long) lshift >> 63;

            long compareValue = hash2 * 72340172838076673L;
            long matchingBits = vector ^ compareValue;

            // A set top bit in a byte of match marks a candidate whose control byte may equal
            // hash2; each is confirmed against the stored value, then cleared with match & (match
            // - 1).
            long match = matchingBits - 0x0101010101010101L & (~matchingBits & 0x8080808080808080L);
            while (match != 0) {
                int tzc = Long.numberOfTrailingZeros(match) >> 3;

                int slotIndex = (index + tzc) & mask;

                if (slots[slotIndex] == element) {
                    return true;
                }
                match &= match - 1;
            }

            // A byte with its top bit set and bit 1 clear ends the search with a negative answer.
            long emptyBits = vector & (~vector << 6);
            long emptyMask = emptyBits & 0x8080808080808080L;
            if (emptyMask != 0) {
                return false;
            }

            int probeStride = 8;

            // The step grows by 8 each round, so the window moves 8, then 16, then 24 slots
            // further, wrapped by mask.
            probeOffset += probeStride;
            index = ((index + probeOffset) & mask);
        }
    }

    /**
     * Probes from hash & mask with the same growing steps as contains and returns the first slot
     * whose control byte has its top bit set and lowest bit clear; the loop only exits on such a
     * byte.
     */
    public final int findEmptySlot(int hash) {
        int index = hash & mask;

        int probeStride = 0;
        while (true) {
            int lshift = (index & 7) << 3;
            long v0 = control[index >> 3] >>> lshift | control[(index >> 3) + 1] << (64 - lshift) & -(long) lshift >> 63;

            long bit = (v0 & (~v0 << 7)) & 0x8080808080808080L;

            if (bit != 0) {
                int tzc = Long.numberOfTrailingZeros(bit) >> 3;

                int offset = index + tzc;

                return offset & mask;
            }

            probeStride += 8;
            index += probeStride;
            index = index & mask;
        }
    }

    /**
     * Allocates a new hash table with the given capacity.
     */
    public final void allocate(int capacity) {
        int cap = capacity > 0 ? Math.max(7, HashCapacity.tableSize(capacity)) : 0;

        mask = cap;

        long[] c;
        if (cap == 0) {
            c = HashCapacity.EMPTY_CONTROL;
        } else {
            // cap 7 gives (22 & ~7) >> 3 = 2 words and cap 15 gives 3, so the window reads in
            // contains can always touch the word after the current one.
            int words = (cap + 15 & ~7) >> 3;
            c = new long[words];
            Arrays.fill(c, 0, words, -9187201950435737472L);
        }
        control = c;

        // Sets control byte number cap to 255 without touching its neighbours; for cap 7 that is
        // the top byte of word 0.
        long c1 = control[cap >> 3];
        long m = 255L << ((cap & 7) << 3);

        control[cap >> 3] = (c1 & ~m) | m;

        growthLeft = HashCapacity.growthLimit(mask) - size;

        slots = new long[cap];
    }

    /**
     * Equal when sizes match and every occupied value here is found by that.contains, so slot
     * order and table size do not matter.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LongSet)) return false;

        LongSet that = (LongSet) other;
        if (that.size != size) return false;

        long[] elements = slots;
        int lastGroup = control.length - 2;

        if (lastGroup >= 0) {
            for (int group = 0; ; group++) {
                long g0 = control[group];

                // A group whose eight bytes all have the top bit set and bit 0 clear has no
                // occupied slot and is skipped; otherwise bytes are read lowest first by shifting
                // g0 right 8 each step.
                if ((~g0 << 7 & g0 & 0x8080808080808080L) != 0x8080808080808080L) {
                    // the last group holds one slot less
                    int count = group == lastGroup ? 7 : 8;

                    for (int i = 0; i < count; ++i) {
                        if ((g0 & 0xFF) < 128L && !that.contains(elements[(group << 3) + i])) {
                            return false;
                        }
                        g0 >>= 8;
                    }

                    if (count != 8) {
                        return true;
                    }
                }

                if (group == lastGroup) {
                    return true;
                }
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A sum of Long.hashCode over occupied values, independent of slot order, so equal sets
        // hash alike.
        int result = 0;
        long[] elements = slots;
        int lastGroup = control.length - 2;

        if (lastGroup >= 0) {
            for (int group = 0; ; group++) {
                long g0 = control[group];

                if ((~g0 << 7 & g0 & 0x8080808080808080L) != 0x8080808080808080L) {
                    int count = group == lastGroup ? 7 : 8;

                    for (int i = 0; i < count; ++i) {
                        if ((g0 & 0xFF) < 128L) {
                            result += Long.hashCode(elements[(group << 3) + i]);
                        }

                        g0 >>= 8;
                    }

                    if (count != 8) {
                        return result;
                    }
                }

                if (group == lastGroup) {
                    return result;
                }
            }
        }

        return result;
    }

    @Override
    public final String toString() {
        // Lists occupied values in slot order, for example [3, 7, 42].
        StringBuilder builder = new StringBuilder();
        builder.append('[');

        int written = 0;
        long[] elements = slots;

        int lastGroup = control.length - 2;

        if (lastGroup >= 0) {
            for (int group = 0; ; group++) {
                long g0 = control[group];

                if ((~g0 << 7 & g0 & 0x8080808080808080L) != 0x8080808080808080L) {
                    int count = group == lastGroup ? 7 : 8;

                    for (int i = 0; i < count; ++i) {
                        if ((g0 & 0xFF) < 128L) {
                            long element = elements[(group << 3) + i];

                            if (written == -1) {
                                builder.append((CharSequence) "...");
                                return builder.toString();
                            }
                            if (written != 0) {
                                builder.append((CharSequence) ", ");
                            }

                            builder.append(element);
                            written++;
                        }

                        g0 >>= 8;
                    }

                    if (count != 8) {
                        break;
                    }
                }

                if (group == lastGroup) {
                    break;
                }
            }
        }

        builder.append(']');
        return builder.toString();
    }

}
