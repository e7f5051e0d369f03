// Stand-in for androidx.collection's EmptyLongArray (renamed).
package unnamed;

public final class EmptyLongs {
    public static final long[] INSTANCE = new long[0];

    private EmptyLongs() {
    }
}
