// Stand-in for kotlin.io's BufferedReader.lineSequence() (renamed LinesSequence); hands on to kotlin-stdlib.
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

import kotlin.io.TextStreamsKt;
import kotlin.sequences.Sequence;

public final class ReaderSequence implements Sequence {
    public final BufferedReader reader;
    public final byte kind;

    public ReaderSequence(BufferedReader reader, byte kind) {
        this.reader = reader;
        this.kind = kind;
    }

    /** The reader's lines, read lazily as the iterator advances. */
    @Override
    public Iterator iterator() {
        return TextStreamsKt.lineSequence(this.reader).iterator();
    }
}
