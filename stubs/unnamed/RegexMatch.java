// Stand-in for kotlin.text's MatcherMatchResult (renamed): one match of a java.util.regex Matcher.
package unnamed;

import java.util.regex.Matcher;

public final class RegexMatch {
    public final java.util.regex.MatchResult result;
    public final CharSequence input;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.result = matcher.toMatchResult();
        this.input = input;
    }

    /** MatchResult.groupValues. */
    public GroupList groups() {
        return new GroupList(result);
    }

    public String value() {
        return result.group();
    }
}
