// Stand-in for kotlin.text's Matcher.findNext helper (renamed); hands on to kotlin-stdlib's Regex.
package unnamed;

import java.util.regex.Matcher;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class MatcherUtils {
    private MatcherUtils() {
    }

    /** The first match of the matcher's pattern in input at or after from, or null. */
    public static RegexMatcher matchFrom(Matcher matcher, int from, CharSequence input) {
        MatchResult result = new Regex(matcher.pattern()).find(input, from);
        return result != null ? new RegexMatcher(result) : null;
    }
}
