// Stand-in for kotlin-stdlib's small sequences (merged under a kind byte): 0 List.asSequence(), 2 Sequence.withIndex(), 5 Sequence.distinct(); hands on to kotlin-stdlib.
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class LineReader implements Sequence<Object> {
    public final Sequence<?> sequence;
    public final byte kind;

    public LineReader(Object source, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                this.sequence = CollectionsKt.asSequence((List<?>) source);
                break;
            case 2:
                this.sequence = SequencesKt.withIndex((Sequence<?>) source);
                break;
            case 5:
                this.sequence = SequencesKt.distinct((Sequence<?>) source);
                break;
            // Only kinds 0, 2 and 5 build a sequence; any other kind throws
            // IllegalArgumentException.
            default:
                throw new IllegalArgumentException("LineReader kind " + kind);
        }
    }

    @Override
    public Iterator<Object> iterator() {
        return (Iterator<Object>) sequence.iterator();
    }
}
