// Stand-in for androidx.collection's MutableObjectList (renamed) as a list of listeners: the first size slots of items.
package unnamed;

public class NodeList {
    public Object[] items = new Object[4];
    public int size;

    public void add(Object item) {
        if (size == items.length) {
            items = java.util.Arrays.copyOf(items, size * 2);
        }
        items[size++] = item;
    }
}
