package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * Regex replacement lambdas, chosen by kind: 15 removes a magnet's "x.pe=" peer parameter, keeping
 * a leading '?' so the query still starts where it did.
 */
public final class MatchReplacer implements Function1 {
    public final byte kind;

    public MatchReplacer(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object match) {
        return ((MatchResult) match).getValue().startsWith("?") ? "?" : "";
    }
}
