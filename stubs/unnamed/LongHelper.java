// Stand-in for a value class's equals-impl0 under a renamed holder (Kotlin compiles a long-backed value class's == to it).
package unnamed;

public final class LongHelper {
    private LongHelper() {
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
