// Stand-in for Compose ui's WindowInfo (renamed a04); the window-focus holder LoadingStateHolder implements it, no member is called through it.
package unnamed;

public interface a04 {
}
