// Stand-in for kotlin.text's MatchResult.groupValues list (renamed): the match's groups as strings ("" when a group did not take part).
package unnamed;

import java.util.AbstractList;

public final class GroupList extends AbstractList<String> {
    public final java.util.regex.MatchResult match;

    public GroupList(java.util.regex.MatchResult match) {
        this.match = match;
    }

    @Override
    public String get(int index) {
        String group = match.group(index);
        return group != null ? group : "";
    }

    @Override
    public int size() {
        return match.groupCount() + 1;
    }
}
