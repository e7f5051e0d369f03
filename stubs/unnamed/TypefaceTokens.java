// Stand-in for Compose material3's TypefaceTokens plain family (renamed).
package unnamed;

public final class TypefaceTokens {
    /** FontFamily.SansSerif. */
    public static final FontFamily Plain = new FontFamily("sans-serif");

    private TypefaceTokens() {
    }
}
