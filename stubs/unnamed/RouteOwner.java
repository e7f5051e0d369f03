// Stand-in for Compose foundation's LazyLayoutIntervalContent (renamed): lazy content that lists its item intervals.
package unnamed;

public abstract class RouteOwner {
    public abstract RouteTable getRoutes();

    /** The number of items over all intervals. */
    public final int getItemCount() {
        return getRoutes().size;
    }
}
