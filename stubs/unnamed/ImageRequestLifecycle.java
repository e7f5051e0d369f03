// Stand-in for the lifecycle a Coil request is bound to (renamed; once the short name f83).
package unnamed;

public interface ImageRequestLifecycle {
}
