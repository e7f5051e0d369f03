// Stand-in for kotlin.collections.ArrayDeque (renamed; Java reads size as a field); hands on to java.util.ArrayDeque.
package unnamed;

import java.util.ArrayDeque;

public final class ObjectDeque {
    private final ArrayDeque<Object> items = new ArrayDeque<>();
    /** The number of elements (Kotlin's ArrayDeque.size field). */
    public int size;

    public boolean isEmpty() {
        return size == 0;
    }

    /** first(): the head; throws NoSuchElementException when empty. */
    public Object first() {
        return items.getFirst();
    }

    public Object removeFirst() {
        Object head = items.removeFirst();
        size = items.size();
        return head;
    }

    public void addLast(Object element) {
        items.addLast(element);
        size = items.size();
    }
}
