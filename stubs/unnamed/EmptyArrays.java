// Stand-in for a renamed holder of shared empty arrays.
package unnamed;

public final class EmptyArrays {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] OBJECTS = new Object[0];

    private EmptyArrays() {
    }
}
