// Stand-in for kotlin.text.Regex (renamed); hands on to kotlin-stdlib's Regex.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public class RegexPattern {
    public final Regex regex;

    public RegexPattern(String pattern) {
        this.regex = new Regex(pattern);
    }

    public RegexPattern(String pattern, RegexOption option) {
        this.regex = new Regex(pattern, option);
    }

    /** Regex.find(input): the first match, or null. */
    public static RegexMatcher find(RegexPattern pattern, CharSequence input) {
        MatchResult result = pattern.regex.find(input, 0);
        return result != null ? new RegexMatcher(result) : null;
    }

    /** Regex.findAll(input): every match, lazily. */
    public static MatchSequence findAll(RegexPattern pattern, CharSequence input) {
        return new MatchSequence(pattern.regex.findAll(input, 0));
    }

    public final String replace(CharSequence input, String replacement) {
        return this.regex.replace(input, replacement);
    }

    /** Regex.replace(input, transform): each match replaced by what the transform returns for it. */
    public final String replace(CharSequence input, Function1 transform) {
        return this.regex.replace(input, transform);
    }

    /** Whole-input match, as Regex.matches. */
    public final boolean matches(CharSequence input) {
        return this.regex.matches(input);
    }
}
