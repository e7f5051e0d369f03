// Stand-in for kotlin.collections.CollectionsKt (renamed); hands on to kotlin-stdlib.
package unnamed;

import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class CollectionJoiner {
    private CollectionJoiner() {
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    public static <T> java.util.List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /** average() of an Iterable<Float> (averageOfFloat); NaN when empty. */
    public static double average(Iterable<Float> items) {
        return CollectionsKt.averageOfFloat(items);
    }

    /** joinToString$default(separator, prefix, postfix, transform, mask): a null prefix or postfix is "". */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }

    /** list + element: a new list. */
    public static <T> java.util.List<T> plus(java.util.Collection<? extends T> list, T element) {
        return CollectionsKt.plus(list, element);
    }
}
