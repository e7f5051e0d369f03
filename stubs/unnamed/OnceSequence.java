// Stand-in for kotlin.sequences' constrainOnce() wrapper (renamed ConstrainedOnceSequence); hands on to kotlin-stdlib.
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class OnceSequence implements Sequence {
    private final Sequence once;

    public OnceSequence(Sequence sequence) {
        this.once = SequencesKt.constrainOnce(sequence);
    }

    /** The wrapped sequence's iterator; a second call throws IllegalStateException. */
    @Override
    public Iterator iterator() {
        return this.once.iterator();
    }
}
