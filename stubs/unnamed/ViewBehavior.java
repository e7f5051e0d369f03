// Stand-in for a library view-behaviour marker interface (renamed) that FeedItemView implements; it declares nothing.
package unnamed;

public interface ViewBehavior {
}
