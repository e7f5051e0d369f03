// Stand-in for a renamed holder of library top-level helpers (Guava's Objects.equal, kotlin.text regex find, ...); members are added as callers need them.
package unnamed;

import java.util.Objects;

public class ValuesKt {
    /** Guava Objects.equal: both null, or equal. */
    public static boolean valuesEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** kotlin.text's Matcher.findNext(from, input): the first match at or after [from], or null. */
    public static RegexMatcher firstMatch(java.util.regex.Matcher matcher, int from, CharSequence input) {
        kotlin.text.MatchResult result = new kotlin.text.Regex(matcher.pattern()).find(input, from);
        return result != null ? new RegexMatcher(result) : null;
    }

    /** firstMatch under the name SharedUtils calls. */
    public static RegexMatcher findMatch(java.util.regex.Matcher matcher, int from, CharSequence input) {
        return firstMatch(matcher, from, input);
    }
}
