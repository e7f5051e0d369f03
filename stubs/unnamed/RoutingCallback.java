// Stand-in for media3's AudioSink.Listener (renamed), as the routing listener holds it.
package unnamed;

public interface RoutingCallback {
}
