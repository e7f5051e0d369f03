// Stand-in for a renamed Compose lazy-layout base class (DefaultItemKey, LazyListMeasuredItemFactory extend it): it keeps the tag its subclass gives.
package unnamed;

public abstract class LazyLayoutItemBase {
    public final byte tag;

    public LazyLayoutItemBase(byte tag) {
        this.tag = tag;
    }
}
