// Stand-in for a renamed holder of library top-level helpers (Guava's Objects.equal, kotlin.text regex find, ...); members are added as callers need them.
package unnamed;

import java.util.Objects;

public class ValuesKt {
    /** Guava Objects.equal: both null, or equal. */
    public static boolean valuesEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
