// Stand-in for kotlin.sequences.SequencesKt (renamed); hands on to kotlin-stdlib.
package unnamed;

import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Forwards take and toList to kotlin-stdlib sequences.
 */
public final class SequenceOps {
    private SequenceOps() {
    }

    public static Sequence take(Sequence sequence, int n) {
        return SequencesKt.take(sequence, n);
    }

    public static List toList(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }
}
