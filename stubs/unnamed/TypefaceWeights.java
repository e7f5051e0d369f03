// Stand-in for Compose material3's TypefaceTokens weights (renamed): WeightBold (emphasized), WeightMedium, WeightRegular.
package unnamed;

public final class TypefaceWeights {
    public static final FontWeight WeightBold = new FontWeight(700);
    public static final FontWeight WeightMedium = new FontWeight(500);
    public static final FontWeight WeightRegular = new FontWeight(400);

    private TypefaceWeights() {
    }
}
