// Stand-in for Compose material3's TypefaceTokens weights (renamed, short name ht3): a bold (emphasized), b medium, c regular.
package unnamed;

public final class ht3 {
    public static final j21 a = new j21(700);
    public static final j21 b = new j21(500);
    public static final j21 c = new j21(400);

    private ht3() {
    }
}
