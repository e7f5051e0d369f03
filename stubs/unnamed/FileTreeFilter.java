// Stand-in for kotlin.sequences.FilteringSequence (renamed): keeps the elements whose predicate result equals sendWhen; hands on to kotlin-stdlib.
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class FileTreeFilter implements Sequence<Object> {
    public final Sequence<Object> filtered;

    public FileTreeFilter(Sequence sequence, boolean sendWhen, Function1 predicate) {
        this.filtered = sendWhen ? SequencesKt.filter(sequence, predicate) : SequencesKt.filterNot(sequence, predicate);
    }

    @Override
    public Iterator<Object> iterator() {
        return filtered.iterator();
    }
}
