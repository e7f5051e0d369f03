/*
 * Holds an Element array, taken directly from the varargs call.
 */
package unnamed;

public final class ItemArray {
    public final Element[] items;

    public ItemArray(Element... items) {
        this.items = items;
    }

}
