// Stand-in for Compose material3's TypefaceTokens plain family (renamed; once the short name sg3, Plain once b).
package unnamed;

public final class TypefaceTokens {
    /** FontFamily.SansSerif. */
    public static final FontFamily Plain = new FontFamily("sans-serif");

    private TypefaceTokens() {
    }
}
