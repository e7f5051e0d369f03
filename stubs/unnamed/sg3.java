// Stand-in for Compose material3's TypefaceTokens plain family (renamed, short name sg3).
package unnamed;

public final class sg3 {
    /** FontFamily.SansSerif. */
    public static final FontFamily b = new FontFamily("sans-serif");

    private sg3() {
    }
}
