// Stand-in for kotlin.text.Regex (renamed); hands on to kotlin-stdlib's Regex.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public class RegexPattern {
    public final Regex regex;
    /** The java.util.regex Pattern behind the Regex (Regex.nativePattern). */
    public final java.util.regex.Pattern pattern;

    public RegexPattern(String pattern) {
        this.regex = new Regex(pattern);
        this.pattern = this.regex.toPattern();
    }

    public RegexPattern(String pattern, RegexOption option) {
        this.regex = new Regex(pattern, option);
        this.pattern = this.regex.toPattern();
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

    /** Regex.find(input) under another name: the first match, or null. */
    public static RegexMatcher findFirst(RegexPattern pattern, CharSequence input) {
        return find(pattern, input);
    }

    /** Regex.replace(input, replacement) under another name. */
    public final String replaceAll(CharSequence input, String replacement) {
        return this.regex.replace(input, replacement);
    }

    /** Regex.replace(input, transform) under another name. */
    public final String replaceWith(CharSequence input, Function1 transform) {
        return this.regex.replace(input, transform);
    }

    /** Regex.containsMatchIn(input): true when some part of the input matches. */
    public final boolean containsMatchIn(CharSequence input) {
        return this.regex.containsMatchIn(input);
    }

    /** containsMatchIn under its short name. */
    public final boolean a(CharSequence input) {
        return this.regex.containsMatchIn(input);
    }

    /** matches (whole input) under its short name. */
    public boolean d(CharSequence input) {
        return this.regex.matches(input);
    }

    /** replace(input, replacement) under its short name. */
    public final String f(CharSequence input, String replacement) {
        return this.regex.replace(input, replacement);
    }

    /** find(input) under its short name: the first match, or null. */
    public static RegexMatcher b(RegexPattern pattern, CharSequence input) {
        return find(pattern, input);
    }
}
