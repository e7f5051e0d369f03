// Stand-in for media3 HLS content steering: the playlist tracker side (renamed) that holds the LoaderRegistry.
package unnamed;

public class LoaderOwner {
    public final LoaderRegistry registry;

    public LoaderOwner(LoaderRegistry registry) {
        this.registry = registry;
    }
}
