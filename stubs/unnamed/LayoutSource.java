// Stand-in for Compose foundation's LazyLayoutItemProvider as the scroll semantics node reads it (renamed): the item count and each item's key.
package unnamed;

public interface LayoutSource {
    int getItemCount();

    Object getKey(int index);
}
