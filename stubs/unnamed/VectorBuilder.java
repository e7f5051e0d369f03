// Stand-in for kotlinx.collections.immutable's PersistentVectorBuilder (renamed): a list under construction, as a 32-way trie of full leaves (root, shift) plus a tail; here every element stays in the tail and the trie stays empty (root null), so each change is a plain array edit.
package unnamed;

import java.util.Arrays;

public class VectorBuilder {
    public Object[] root;
    public Object[] tail = new Object[32];
    /** 5 per trie level below the root. */
    public int shift;
    public int size;
    private int modCount;

    public int modCount() {
        return modCount;
    }

    public int getSize() {
        return size;
    }

    public Object get(int index) {
        java.util.Objects.checkIndex(index, size);
        return tail[index];
    }

    public void add(int index, Object element) {
        java.util.Objects.checkIndex(index, size + 1);
        if (size == tail.length) {
            tail = Arrays.copyOf(tail, size * 2);
        }
        System.arraycopy(tail, index, tail, index + 1, size - index);
        tail[index] = element;
        size++;
        modCount++;
    }

    public Object removeAt(int index) {
        java.util.Objects.checkIndex(index, size);
        Object removed = tail[index];
        System.arraycopy(tail, index + 1, tail, index, size - index - 1);
        tail[--size] = null;
        modCount++;
        return removed;
    }

    public Object set(int index, Object element) {
        java.util.Objects.checkIndex(index, size);
        Object old = tail[index];
        tail[index] = element;
        return old;
    }
}
