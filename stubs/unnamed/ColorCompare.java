// Stand-in for Compose ui.graphics' Color value-class equals (ULong.equals-impl0, renamed holder).
package unnamed;

public final class ColorCompare {
    private ColorCompare() {
    }

    public static boolean same(long first, long second) {
        return first == second;
    }
}
