// Stand-in for kotlin.text's lineSequence() iterator (renamed LinesIterator); hands on to kotlin-stdlib.
package unnamed;

import java.util.Iterator;

import kotlin.text.StringsKt;

public final class LineIterator implements Iterator {
    private final Iterator<String> lines;

    /** The lines of the text, split on \n, \r\n or \r, without their terminators. */
    public LineIterator(CharSequence text) {
        this.lines = StringsKt.lineSequence(text).iterator();
    }

    @Override
    public boolean hasNext() {
        return this.lines.hasNext();
    }

    @Override
    public Object next() {
        return this.lines.next();
    }
}
