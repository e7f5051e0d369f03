// Stand-in for kotlin.collections' joinTo (renamed); hands on to kotlin-stdlib.
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class Joins {
    private Joins() {
    }

    /** joinTo$default with a separator and a transform, the other arguments at their defaults. */
    public static Appendable joinTo(Iterable items, Appendable builder, CharSequence separator, Function1 transform, int mask) {
        return CollectionsKt.joinTo(items, builder, separator, "", "", -1, "...", transform);
    }
}
