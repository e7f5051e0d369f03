// Stand-in for Guava's ComparisonChain (renamed): LESS and GREATER are the decided chains, EQUAL the active one (SignOrdering).
package unnamed;

public abstract class Ordering {
    public static final Ordering LESS = new Decided(-1);
    public static final Ordering GREATER = new Decided(1);
    public static final Ordering EQUAL = new SignOrdering();

    /** A chain whose comparison is already decided. */
    static final class Decided extends Ordering {
        final int result;

        Decided(int result) {
            this.result = result;
        }
    }
}
