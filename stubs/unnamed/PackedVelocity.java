// Stand-in for Compose's packed two-float values (Velocity/Offset packFloats, renamed): x in the high 32 bits, y in the low 32 bits.
package unnamed;

public final class PackedVelocity {
    private PackedVelocity() {
    }

    public static float xComponent(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float yComponent(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    /** Velocity.toString: "(x, y) px/sec". */
    public static String describe(long packed) {
        return "(" + xComponent(packed) + ", " + yComponent(packed) + ") px/sec";
    }
}
