// Stand-in for androidx.collection's MutableObjectList under the name MapBuilder gives it (a NodeList of a given capacity).
package unnamed;

public class ItemList extends NodeList {
    public ItemList(int capacity) {
        items = new Object[Math.max(1, capacity)];
    }
}
