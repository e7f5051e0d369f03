// Stand-in for androidx.collection's MutableIntList (renamed): a growable int list, here used as a max-heap.
package unnamed;

public final class IntHeap {
    private int[] content = new int[16];
    public int size;

    public int get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (size - 1));
        }
        return content[index];
    }

    public void set(int index, int element) {
        get(index);
        content[index] = element;
    }

    /** The last element; the list must not be empty. */
    public int last() {
        if (size == 0) {
            throw new java.util.NoSuchElementException("IntList is empty.");
        }
        return content[size - 1];
    }

    public int removeAt(int index) {
        int element = get(index);
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        size--;
        return element;
    }

    public void add(int element) {
        if (size == content.length) {
            content = java.util.Arrays.copyOf(content, size * 2);
        }
        content[size++] = element;
    }
}
