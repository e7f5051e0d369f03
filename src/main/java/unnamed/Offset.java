package unnamed;

/**
 * An offset in a two dimensional plane, with both float coordinates packed into 64 bits.
 */
public final class Offset {

    /**
     * x occupies the high 32 bits and y the low 32 bits, each as raw float bits.
     */
    public final long packedOffset;

    public Offset(final long packedOffset) {
        this.packedOffset = packedOffset;
    }

    /**
     * Copies a packed offset: bit 1 of {@code mask} keeps its x (else 0), bit 2 keeps its y (else {@code y}).
     */
    public static long pack(final long packedValue, final float y, final int mask) {
        // Example: with mask 1 and y = 5, an offset (3, 4) becomes (3, 5); with mask 0 it becomes
        // (0, 5).
        final float newX = (mask & 1) != 0 ? Float.intBitsToFloat((int) (packedValue >> 32)) : 0.0F;
        final float newY = (mask & 2) != 0 ? Float.intBitsToFloat((int) (packedValue & 0xFFFFFFFFL)) : y;
        // The low word is masked so a negative y's sign extension doesn't overwrite the x bits;
        // `&` binds tighter than `|`.
        return ((long) Float.floatToRawIntBits(newX) << 32) | Float.floatToRawIntBits(newY) & 0xFFFFFFFFL;
    }

    /**
     * Whether two packed offsets are equal.
     */
    public static final boolean areEqual(final long a, final long b) {
        // Compares raw bits: 0.0 and -0.0 differ, while identical NaN patterns are equal.
        return a == b;
    }

    /**
     * The distance of this point from the origin `(0, 0)`.
     */
    public static final float getMagnitude(final long offset) {
        final float x = Float.intBitsToFloat((int) (offset >> 32));
        final float y = Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL));
        // The sum is computed in float before widening, e.g. (3, 4) gives 5.0.
        return (float) Math.sqrt((double) (y * y + x * x));
    }

    /**
     * Subtracting an [Offset] from an [Offset] results in an [Offset].
     *
     * @param other The [Offset] to be subtracted from this offset.
     */
    public static final long minus(final long offset, final long other) {
        final float x = Float.intBitsToFloat((int) (offset >> 32)) - Float.intBitsToFloat((int) (other >> 32));
        final float y = Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)) - Float.intBitsToFloat((int) (other & 0xFFFFFFFFL));
        return ((long) Float.floatToRawIntBits(x) << 32) | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    /**
     * Adding an [Offset] to an [Offset] results in an [Offset].
     *
     * @param other The [Offset] to be added to this offset.
     */
    public static final long plus(final long v, final long other) {
        final float x0 = Float.intBitsToFloat((int) (v >> 32));
        final float x = x0 + Float.intBitsToFloat((int) (other >> 32));
        final float y0 = Float.intBitsToFloat((int) (v & 0xFFFFFFFFL));
        final float y = y0 + Float.intBitsToFloat((int) (other & 0xFFFFFFFFL));
        return ((long) Float.floatToRawIntBits(x) << 32) | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    /**
     * Scales each component by the given factor.
     *
     * @param factor The factor applied to both coordinates.
     */
    public static final long times(float factor, final long operand) {
        final float x = factor * Float.intBitsToFloat((int) (operand >> 32));
        final float y = factor * Float.intBitsToFloat((int) (operand & 0xFFFFFFFFL));
        return ((long) Float.floatToRawIntBits(x) << 32) | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    /**
     * Returns a human-readable string representation of the [Offset].
     */
    public static String describe(final long offset) {
        // Sign bits are masked off, so a NaN in both halves with the canonical quiet NaN bits
        // prints "Offset.Unspecified" whatever its signs.
        return (offset & 0x7FFFFFFF7FFFFFFFL) != 0x7FC000007FC00000L ? "Offset(" + FloatFormatter.format(Float.intBitsToFloat((int) (offset >> 32))) + ", " + FloatFormatter.format(Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL))) + ")" : "Offset.Unspecified";
    }

    @Override
    public final boolean equals(final Object other) {
        return other instanceof Offset && packedOffset == ((Offset) other).packedOffset;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedOffset);
    }

    @Override
    public final String toString() {
        return describe(this.packedOffset);
    }
}
