/*
 * Iterates a VectorBuilder in both directions and edits it in place. Elements below lastLeafIndex
 * are read through a TrieLeafIterator over root, and the rest come from the tail array at offset
 * index - lastLeafIndex; with no root, everything is read from tail. Each edit goes through the
 * builder, then refreshes expectedModCount and rebuilds the leaf iterator with updateLeaf. Any
 * other change to the builder makes the next call throw ConcurrentModificationException.
 */
package unnamed;

public final class VectorListIterator extends ListIteratorBase {

    public final VectorBuilder vector;
    public int expectedModCount;
    /**
     * Index of the element last returned by next or previous, or -1 initially and after add or
     * remove, in which case remove and set throw.
     */
    public int lastReturned;
    public TrieLeafIterator leafIterator;

    public VectorListIterator(VectorBuilder vector, int index) {
        super(index, vector.size);
        this.vector = vector;
        this.expectedModCount = vector.modCount();
        this.lastReturned = -1;
        updateLeaf();
    }

    public final void checkForComodification() {
        if (this.expectedModCount == this.vector.modCount()) {
            return;
        }
        Assertions.throwConcurrentModificationException();
    }

    public final void updateLeaf() {
        VectorBuilder vector = this.vector;
        Object[] root = vector.root;
        if (root == null) {
            this.leafIterator = null;
            return;
        }
        // Start of the last 32-element block, which is read from tail; e.g. size 70 gives 69 & -32
        // = 64, so the trie covers 0 to 63 and tail covers 64 to 69.
        int lastLeafIndex = (vector.size - 1) & -32;
        int index = this.index;
        // Cursor positions inside the tail are clamped to the trie's end.
        if (index > lastLeafIndex) {
            index = lastLeafIndex;
        }
        // E.g. shift 5 gives height 2.
        int height = (vector.shift / 5) + 1;
        TrieLeafIterator trieLeafIterator = this.leafIterator;
        if (trieLeafIterator == null) {
            this.leafIterator = new TrieLeafIterator(root, index, lastLeafIndex, height);
            return;
        }
        trieLeafIterator.index = index;
        trieLeafIterator.lastLeafIndex = lastLeafIndex;
        trieLeafIterator.height = height;
        // The existing iterator is reused, and its path array only grows.
        Object[] path = trieLeafIterator.path;
        if (path.length < height) {
            path = new Object[height];
            trieLeafIterator.path = path;
        }
        path[0] = root;
        boolean atLastLeaf = index == lastLeafIndex;
        trieLeafIterator.atRoot = atLastLeaf;
        // At the trie's end, the leaf cursor is placed one slot back with atRoot set.
        trieLeafIterator.reset(index - (atLastLeaf ? 1 : 0), 1);
    }

    @Override
    public final void add(Object obj) {
        checkForComodification();
        int i = this.index;
        VectorBuilder vector = this.vector;
        vector.add(i, obj);
        this.index = i + 1;
        this.size = vector.getSize();
        this.expectedModCount = vector.modCount();
        this.lastReturned = -1;
        updateLeaf();
    }

    @Override
    public final Object next() {
        checkForComodification();
        if (!hasNext()) {
            Iterators.throwNoSuchElement();
            return null;
        }
        int i = this.index;
        this.lastReturned = i;
        TrieLeafIterator trieLeafIterator = this.leafIterator;
        VectorBuilder vector = this.vector;
        if (trieLeafIterator == null) {
            Object[] tail = vector.tail;
            this.index = i + 1;
            return tail[i];
        }
        if (trieLeafIterator.hasNext()) {
            this.index++;
            return trieLeafIterator.next();
        }
        Object[] tail = vector.tail;
        int current = this.index;
        this.index = current + 1;
        // E.g. index 66 with lastLeafIndex 64 reads tail[2].
        return tail[current - trieLeafIterator.lastLeafIndex];
    }

    @Override
    public final Object previous() {
        checkForComodification();
        if (!hasPrevious()) {
            Iterators.throwNoSuchElement();
            return null;
        }
        int i = this.index;
        this.lastReturned = i - 1;
        TrieLeafIterator trieLeafIterator = this.leafIterator;
        VectorBuilder vector = this.vector;
        if (trieLeafIterator == null) {
            int previousIndex = i - 1;
            this.index = previousIndex;
            return vector.tail[previousIndex];
        }
        int lastLeafIndex = trieLeafIterator.lastLeafIndex;
        // Positions beyond lastLeafIndex step back through tail; otherwise the trie iterator steps
        // back.
        if (i > lastLeafIndex) {
            Object[] tail = vector.tail;
            int previousIndex = this.index - 1;
            this.index = previousIndex;
            return tail[previousIndex - lastLeafIndex];
        }
        this.index = i - 1;
        return trieLeafIterator.previous();
    }

    @Override
    public final void remove() {
        checkForComodification();
        int i = this.lastReturned;
        if (i == -1) {
            StateErrors.throwIllegalState();
            return;
        }
        VectorBuilder vector = this.vector;
        vector.removeAt(i);
        int removed = this.lastReturned;
        // After next, the removed element lies before the cursor, which steps back onto it; e.g.
        // if next returned 5, index is 6 and becomes 5. After previous, index already equals
        // lastReturned and stays.
        if (removed < this.index) {
            this.index = removed;
        }
        this.size = vector.getSize();
        this.expectedModCount = vector.modCount();
        this.lastReturned = -1;
        updateLeaf();
    }

    @Override
    public final void set(Object obj) {
        checkForComodification();
        int i = this.lastReturned;
        if (i == -1) {
            StateErrors.throwIllegalState();
            return;
        }
        VectorBuilder vector = this.vector;
        vector.set(i, obj);
        // lastReturned is kept, so set may be repeated; updateLeaf then refreshes the leaf
        // iterator after the write.
        this.expectedModCount = vector.modCount();
        updateLeaf();
    }
}
