// Stand-in for kotlin.text.Regex under its short renamed name; the same class as RegexPattern.
package unnamed;

public class hu2 extends RegexPattern {
    public hu2(String pattern) {
        super(pattern);
    }

    /** Regex.matches (whole input). */
    public final boolean d(CharSequence input) {
        return matches(input);
    }
}
