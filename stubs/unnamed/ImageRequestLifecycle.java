// Stand-in for the lifecycle a Coil request is bound to (renamed).
package unnamed;

public interface ImageRequestLifecycle {
}
