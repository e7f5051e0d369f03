// Stand-in for Compose's FontWeight companion constants (renamed holder).
package unnamed;

public final class FontWeights {
    public static final j21 BOLD = new j21(700);

    private FontWeights() {
    }
}
