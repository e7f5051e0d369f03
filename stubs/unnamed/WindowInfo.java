// Stand-in for Compose ui's WindowInfo (renamed); the window-focus holder LoadingStateHolder implements it, no member is called through it.
package unnamed;

public interface WindowInfo {
}
