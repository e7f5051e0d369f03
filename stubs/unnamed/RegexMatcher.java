// Stand-in for kotlin.text.MatchResult (renamed); wraps kotlin-stdlib's MatchResult.
package unnamed;

import java.util.List;

import kotlin.ranges.IntRange;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;

public final class RegexMatcher implements MatchResult {
    public final MatchResult result;

    public RegexMatcher(MatchResult result) {
        this.result = result;
    }

    @Override
    public IntRange getRange() {
        return result.getRange();
    }

    @Override
    public String getValue() {
        return result.getValue();
    }

    @Override
    public MatchGroupCollection getGroups() {
        return result.getGroups();
    }

    @Override
    public List<String> getGroupValues() {
        return result.getGroupValues();
    }

    public String value() {
        return result.getValue();
    }

    public List<String> groupValues() {
        return result.getGroupValues();
    }

    @Override
    public MatchResult.Destructured getDestructured() {
        return result.getDestructured();
    }

    @Override
    public RegexMatcher next() {
        MatchResult following = result.next();
        return following != null ? new RegexMatcher(following) : null;
    }

    /** MatchResult.groupValues under another name. */
    public List<String> getResult() {
        return result.getGroupValues();
    }

    /** MatchResult.groupValues under its short name. */
    public List<String> a() {
        return result.getGroupValues();
    }
}
