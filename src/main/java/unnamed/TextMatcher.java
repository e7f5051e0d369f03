/*
 * Tests a range of a character sequence against a style and exposes a key identifying the match.
 */
package unnamed;

public interface TextMatcher {

    boolean matches(CharSequence input, int start, int end, StyleSpec style);

    Object getMatchKey();
}
