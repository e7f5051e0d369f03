// Stand-in for kotlin.sequences.SequencesKt (renamed); hands on to kotlin-stdlib.
package unnamed;

import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class SequenceUtils {
    private SequenceUtils() {
    }

    /** Sequence.toList(): every element, in order. */
    public static List toList(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }

    /** Sequence.take(n): at most the first n elements, lazily. */
    public static Sequence take(Sequence sequence, int n) {
        return SequencesKt.take(sequence, n);
    }
}
