// Stand-in for Compose material3's TypefaceTokens weights (renamed, short name ht3): a bold (emphasized), b medium, c regular.
package unnamed;

public final class ht3 {
    public static final FontWeight a = new FontWeight(700);
    public static final FontWeight b = new FontWeight(500);
    public static final FontWeight c = new FontWeight(400);

    private ht3() {
    }
}
