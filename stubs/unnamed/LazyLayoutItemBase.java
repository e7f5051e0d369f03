// Stand-in for a renamed Compose lazy-layout base class (DefaultItemKey, LazyListMeasuredItemFactory extend it): it keeps the tag its subclass gives.
package unnamed;

public abstract class LazyLayoutItemBase {
    public final byte tag;

    public LazyLayoutItemBase(byte tag) {
        this.tag = tag;
    }

    /** LazyLayoutMeasuredItemProvider: the placeables of the item at index, measured in scope. */
    public java.util.List createPlaceables(LazyScope scope, int index, long constraints) {
        return scope.measure(index, constraints);
    }
}
