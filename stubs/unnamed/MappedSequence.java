// Stand-in for kotlin.sequences.TransformingSequence (renamed, merged under a kind byte); maps each element lazily.
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class MappedSequence implements Sequence<Object> {
    public final Sequence<?> source;
    public final Function1 transformer;
    public final byte kind;

    public MappedSequence(Sequence<?> source, Function1 transformer) {
        this(source, transformer, (byte) 0);
    }

    public MappedSequence(Sequence<?> source, Function1 transformer, byte kind) {
        this.source = source;
        this.transformer = transformer;
        this.kind = kind;
    }

    @Override
    public Iterator<Object> iterator() {
        final Iterator<?> it = source.iterator();
        return new Iterator<Object>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Object next() {
                return transformer.invoke(it.next());
            }
        };
    }
}
