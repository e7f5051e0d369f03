// Stand-in for kotlin.collections.AbstractList (renamed): a read-only list over getSize() and get(index); hands on to kotlin-stdlib.
package unnamed;

public abstract class AbstractItemList extends kotlin.collections.AbstractList {
    /** The decompiled subclasses pass 0; the base has no state. */
    public AbstractItemList(int unused) {
    }
}
