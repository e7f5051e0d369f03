/*
 * An immutable pair of ints with a float weight, compared and hashed by all three fields. The
 * two-int constructor sets weight 1, so ZERO is (0, 0) with weight 1.
 */
package unnamed;

public final class WeightedPair {


    public static final WeightedPair ZERO = new WeightedPair(0, 0);

    public final int primary;

    public final int secondary;

    public final float weight;


    static {
        String tag = Constants.TAG;
    }
    public WeightedPair(float weight, int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
        this.weight = weight;
    }

    public WeightedPair(int primary, int secondary) {
        this(1.0f, primary, secondary);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj instanceof WeightedPair) {
            WeightedPair weightedPair = (WeightedPair) obj;
            return this.primary == weightedPair.primary
                    && this.secondary == weightedPair.secondary
                    && this.weight == weightedPair.weight;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = ((217 + this.primary) * 31) + this.secondary;
        // The weight enters as its raw IEEE bits; for ZERO, (217+0)*31+0 = 6727, then 6727*31 =
        // 208537, plus 0x3F800000 for 1.0f gives 1065561753.
        return ((result * 31) + Float.floatToRawIntBits(this.weight));
    }
}
