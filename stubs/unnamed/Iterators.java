// Stand-in for Kotlin's outlined iterator errors (renamed holder).
package unnamed;

public final class Iterators {
    public static void throwNoSuchElement() {
        throw new java.util.NoSuchElementException();
    }
}
