// Stand-in for the Sequence<MatchResult> that kotlin.text.Regex.findAll returns (renamed); wraps kotlin-stdlib's.
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;

public final class MatchSequence implements Sequence<RegexMatcher> {
    public final Sequence<MatchResult> matches;

    public MatchSequence(Sequence<MatchResult> matches) {
        this.matches = matches;
    }

    @Override
    public Iterator<RegexMatcher> iterator() {
        final Iterator<MatchResult> it = matches.iterator();
        return new Iterator<RegexMatcher>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public RegexMatcher next() {
                return new RegexMatcher(it.next());
            }
        };
    }
}
