// Stand-in for Compose ui.unit's IntOffset arithmetic (renamed): x in the high 32 bits, y in the low 32.
package unnamed;

public final class OffsetMath {
    private OffsetMath() {
    }

    public static long pack(int x, int y) {
        return (long) x << 32 | y & 0xffffffffL;
    }

    public static int x(long offset) {
        return (int) (offset >> 32);
    }

    public static int y(long offset) {
        return (int) offset;
    }

    public static long plus(long a, long b) {
        return pack(x(a) + x(b), y(a) + y(b));
    }

    public static long subtract(long a, long b) {
        return pack(x(a) - x(b), y(a) - y(b));
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }
}
