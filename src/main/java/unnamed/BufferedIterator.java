/*
 * wraps a source iterator by passing it to the base class and adds no behaviour of its own.
 */
package unnamed;

import java.util.Iterator;

public final class BufferedIterator extends IteratorBase {

    public BufferedIterator(Iterator source) {
        super(source);
    }
}
