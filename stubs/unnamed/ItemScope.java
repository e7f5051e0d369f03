// Stand-in for Compose foundation's LazyItemScope (renamed): the receiver of a lazy list item's content; no member is called.
package unnamed;

public interface ItemScope {
    ItemScope INSTANCE = new ItemScope() {
    };
}
