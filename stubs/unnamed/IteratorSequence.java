// Stand-in for kotlin.sequences' Iterator.asSequence() (renamed, merged under a kind byte): a Sequence over an iterator.
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IteratorSequence implements Sequence<Object> {
    public final Iterator<?> iterator;
    public final byte kind;

    public IteratorSequence(Iterator<?> iterator, byte kind) {
        this.iterator = iterator;
        this.kind = kind;
    }

    @Override
    public Iterator<Object> iterator() {
        return (Iterator<Object>) iterator;
    }
}
