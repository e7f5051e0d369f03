// Stand-in for Compose ui's WindowInfo (renamed; once the short name a04); the window-focus holder LoadingStateHolder implements it, no member is called through it.
package unnamed;

public interface WindowInfo {
}
