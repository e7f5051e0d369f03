// Stand-in for the renamed keyed item a MapBuilder groups: an int key and optional data that joins it.
package unnamed;

public class KeyedItem {
    public final int key;
    public final Object data;

    public KeyedItem(int key, Object data) {
        this.key = key;
        this.data = data;
    }
}
