// Stand-in for Compose foundation's ScrollableState (renamed; PositionedSuspend calls it Receiver, the name of a value receiver elsewhere): a scroll state a lazy list or a scroll container has.
package unnamed;

public interface ScrollableState {
}
