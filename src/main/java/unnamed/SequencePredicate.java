package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Sequence filter lambdas, chosen by kind: 0 is true for a magnet peer value that is missing or
 * not a usable "host:port" (the filter drops those).
 */
public final class SequencePredicate implements Function1 {
    public final byte kind;

    public SequencePredicate(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return SequenceFunction.parsePeer((String) value) == null;
    }
}
