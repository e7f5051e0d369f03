/*
 * LazyLayoutItemBase subtype that passes 0 to its base and ignores its argument.
 */
package unnamed;

public final class DefaultItemKey extends LazyLayoutItemBase {

    public DefaultItemKey(Object obj) {
        super((byte) 0);
    }
}
