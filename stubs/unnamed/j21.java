// Stand-in for Compose ui.text.font's FontWeight (renamed, short name j21): a weight 1..1000.
package unnamed;

public final class j21 {
    /** FontWeight.W500 (Medium), the fifth of the companion's constants. */
    public static final j21 e = new j21(500);

    public final int weight;

    public j21(int weight) {
        this.weight = weight;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j21 && ((j21) other).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }
}
