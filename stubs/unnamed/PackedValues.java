// Stand-in for Compose's packed inline values (IntSize/Offset, renamed): equality of two packed longs.
package unnamed;

public class PackedValues {
    public static boolean equal(long first, long second) {
        return first == second;
    }
}
