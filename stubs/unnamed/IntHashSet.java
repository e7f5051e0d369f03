// Stand-in for androidx.collection's MutableIntSet (renamed): open-addressing int set; metadata holds one control byte per slot (below 0x80 = full).
package unnamed;

public final class IntHashSet {
    /** Capacity 7, empty: seven empty control bytes (0x80) and the end sentinel (0xFF). */
    public int[] keys = new int[7];
    public long[] metadata = {0xFF80808080808080L, 0x8080808080808080L};

    public boolean contains(int key) {
        for (int i = 0; i < keys.length; i++) {
            if ((metadata[i >> 3] >>> ((i & 7) << 3) & 0xFFL) < 0x80L && keys[i] == key) {
                return true;
            }
        }
        return false;
    }
}
