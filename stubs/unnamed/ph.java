// Stand-in for kotlin.collections.ArrayDeque (renamed; Kotlin's is final); java.util.ArrayDeque does the work.
package unnamed;

public final class ph extends java.util.ArrayDeque<Object> {
}
