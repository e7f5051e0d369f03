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

    /** joinTo$default(buffer, separator, ...): prefix, postfix, limit and truncated at their defaults; mask bit 64 = no transform. */
    public static Appendable joinTo(Iterable items, Appendable buffer, CharSequence separator, Function1 transform, int mask) {
        return CollectionsKt.joinTo(items, buffer, separator, "", "", -1, "...", (mask & 64) != 0 ? null : transform);
    }

    /** dropLast(1). */
    public static List dropLast(List items) {
        return CollectionsKt.dropLast(items, 1);
    }

    /** lastOrNull(). */
    public static Object lastOrNull(List items) {
        return CollectionsKt.lastOrNull(items);
    }

    /** plus(elements): a new list with the given ones appended. */
    public static List plus(java.util.Collection items, Iterable elements) {
        return CollectionsKt.plus(items, elements);
    }

    /** joinToString$default: the mask names the defaulted parameters (1 separator, 2 prefix, 4 postfix, 8 limit, 16 truncated, 32 transform). */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
