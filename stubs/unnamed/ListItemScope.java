// Stand-in for Compose foundation's LazyItemScope: the receiver of a list item's content (FileRow reads no member of it).
package unnamed;

public interface ListItemScope {
}
