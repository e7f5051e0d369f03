// Stand-in for kotlin.sequences.ConstrainedOnceSequence (renamed); hands on to kotlin-stdlib's constrainOnce.
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class ConstrainedSequence implements Sequence<Object> {
    public final Sequence<Object> sequence;

    public ConstrainedSequence(Sequence<?> source) {
        this.sequence = SequencesKt.constrainOnce((Sequence<Object>) source);
    }

    @Override
    public Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
