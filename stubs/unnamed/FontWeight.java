// Stand-in for Compose ui.text.font's FontWeight: a weight 1..1000.
package unnamed;

public final class FontWeight {
    /** FontWeight.W500 (Medium), the fifth of the companion's constants. */
    public static final FontWeight W500 = new FontWeight(500);

    public final int weight;

    public FontWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontWeight && ((FontWeight) other).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }
}
