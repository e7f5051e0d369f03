// Stand-in for kotlin.collections.CollectionsKt (renamed); hands on to kotlin-stdlib.
package unnamed;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionOps {
    private CollectionOps() {
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** plus(element): a new list of the items followed by [element]. */
    public static List plus(java.util.Collection items, Object element) {
        return CollectionsKt.plus(items, element);
    }

    public static List takeLast(List items, int n) {
        return CollectionsKt.takeLast(items, n);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /** plus(elements): a new list of [first] followed by [rest]. */
    public static List concat(java.util.Collection first, Iterable rest) {
        return CollectionsKt.plus(first, rest);
    }

    /** kotlin.collections.take(n): the first n elements. */
    public static List take(Iterable items, int n) {
        return kotlin.collections.CollectionsKt.take(items, n);
    }

    /** toCollection(destination): adds every item to the destination and returns it. */
    public static java.util.Collection toCollection(Iterable items, java.util.Collection destination) {
        return CollectionsKt.toCollection(items, destination);
    }

    /** toSet(): a read-only set keeping the first-seen order. */
    public static java.util.Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    /** drop(n): every element after the first n. */
    public static List tail(Iterable items, int n) {
        return CollectionsKt.drop(items, n);
    }

    /** joinToString(separator, prefix, postfix, transform) with the default-mask form: a null prefix or postfix is "". */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }

    /** minus(element): a new list without the first occurrence of [element]. */
    public static List minus(Iterable items, Object element) {
        return CollectionsKt.minus(items, element);
    }

    /** firstOrNull(list). */
    public static Object firstOrNull(List items) {
        return kotlin.collections.CollectionsKt.firstOrNull(items);
    }

    /** first(List). */
    public static Object I0(List items) {
        return CollectionsKt.first(items);
    }

    /** joinToString$default(Iterable, separator, prefix, postfix, transform, mask). */
    public static String N0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }

    /** toList(Iterable). */
    public static List Y0(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /** getOrNull(List, index): the element, or null when index is out of range. */
    public static Object getOrNull(List items, int index) {
        return CollectionsKt.getOrNull(items, index);
    }

    /** drop(Iterable, n). */
    public static List drop(Iterable items, int n) {
        return CollectionsKt.drop(items, n);
    }

    /** plus(Collection, Iterable), as a new ArrayList. */
    public static java.util.ArrayList plus(java.util.Collection items, Iterable other) {
        return new java.util.ArrayList(CollectionsKt.plus(items, other));
    }

    /** kotlin.collections plus(element): a new list with the element at the end. */
    public static List plusElement(java.util.Collection items, Object element) {
        return kotlin.collections.CollectionsKt.plus(items, element);
    }

    public static java.util.ArrayList toMutableList(java.util.Collection items) {
        return new java.util.ArrayList(items);
    }

    public static Object lastOrNull(List items) {
        return kotlin.collections.CollectionsKt.lastOrNull(items);
    }

    public static List plusAll(java.util.Collection items, Iterable other) {
        return kotlin.collections.CollectionsKt.plus(items, other);
    }

    /** toSet() of a proto list of strings. */
    public static java.util.Set fromProto(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    /** List.first(): the first element; NoSuchElementException when empty. */
    public static Object first(List items) {
        return kotlin.collections.CollectionsKt.first(items);
    }

    /** List.last(): the last element; NoSuchElementException when empty. */
    public static Object last(List items) {
        return kotlin.collections.CollectionsKt.last(items);
    }
}
