// Stand-in for kotlin.collections' list builders (renamed CollectionsKt); hands on to kotlin-stdlib.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static java.util.ArrayList mutableListOf(Object[] elements) {
        return new java.util.ArrayList(java.util.Arrays.asList(elements));
    }

    /** Sequence.toList(). */
    public static List toList(MatchSequence sequence) {
        return kotlin.sequences.SequencesKt.toList(sequence);
    }
}
