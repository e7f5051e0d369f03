// Stand-in for Compose foundation's BringIntoViewRequestPriorityQueue (renamed): pending BringRequests, newest last.
package unnamed;

public class BringRequestQueue {
    public final ItemVector items = new ItemVector();
}
