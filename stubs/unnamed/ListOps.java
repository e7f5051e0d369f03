// Stand-in for kotlin.collections' list helpers (CollectionsKt, renamed); hands on to kotlin-stdlib.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ListOps {
    private ListOps() {
    }

    /** drop(n). */
    public static List drop(Iterable items, int n) {
        return CollectionsKt.drop(items, n);
    }

    /** joinTo(buffer, separator, prefix="", postfix="", limit=-1, truncated="...", transform) with the defaults the mask names. */
    public static Appendable joinTo(Iterable items, Appendable buffer, CharSequence separator, Function1 transform, int mask) {
        return CollectionsKt.joinTo(items, buffer, separator, "", "", -1, "...", transform);
    }
}
