// Stand-in for Compose material3's TypefaceTokens weights (renamed; once the short name ht3 with a, b, c): WeightBold (emphasized), WeightMedium, WeightRegular.
package unnamed;

public final class TypefaceWeights {
    public static final FontWeight WeightBold = new FontWeight(700);
    public static final FontWeight WeightMedium = new FontWeight(500);
    public static final FontWeight WeightRegular = new FontWeight(400);

    private TypefaceWeights() {
    }
}
