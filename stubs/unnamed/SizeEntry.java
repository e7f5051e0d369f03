// Stand-in for kotlin.Pair (renamed): two values read as public fields.
package unnamed;

import java.io.Serializable;
import java.util.Objects;

/**
 * Lacks the getFirst, getSecond, component1, component2 and copy methods kotlin.Pair has.
 */
public final class SizeEntry implements Serializable {
    public final Object first;
    public final Object second;

    public SizeEntry(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SizeEntry && Objects.equals(first, ((SizeEntry) other).first) && Objects.equals(second, ((SizeEntry) other).second);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ')';
    }
}
