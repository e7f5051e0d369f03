// Stand-in for a renamed media3 growable int table (the kind-14 holder keeps two); grows as values are added.
package unnamed;

public final class IntIndexTable {
    public int[] values;
    public int size;

    public IntIndexTable(int initialCapacity) {
        this.values = new int[Math.max(initialCapacity, 0)];
    }
}
