// Stand-in for media3 HLS content steering: a clone's URI replacement (renamed): the new host and per-variant URIs by stable id.
package unnamed;

public class LinkInfo {
    public String host;
    public final UriMap overrides = new UriMap();
}
