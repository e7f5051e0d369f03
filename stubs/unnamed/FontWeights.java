// Stand-in for Compose's FontWeight companion constants (renamed holder).
package unnamed;

public final class FontWeights {
    public static final FontWeight BOLD = new FontWeight(700);

    private FontWeights() {
    }
}
