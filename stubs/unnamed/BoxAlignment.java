// Stand-in for Compose ui's Alignment interface (renamed; BiasAlignment, the stand-in Alignment, implements it): the offset of a size inside a space.
package unnamed;

public interface BoxAlignment {
    /** Both sizes and the result packed as IntSize/IntOffset (x high, y low). */
    long align(long size, long space, LayoutDirection direction);
}
