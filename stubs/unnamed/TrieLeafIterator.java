// Stand-in for kotlinx.collections.immutable's TrieIterator (renamed): walks the elements of a 32-way trie of the given height, up to lastLeafIndex (where the tail starts).
package unnamed;

import java.util.NoSuchElementException;

public class TrieLeafIterator {
    public int index;
    public int lastLeafIndex;
    public int height;
    /** The nodes from the root down; path[0] is the root. */
    public Object[] path;
    public boolean atRoot;

    public TrieLeafIterator(Object[] root, int index, int lastLeafIndex, int height) {
        this.index = index;
        this.lastLeafIndex = lastLeafIndex;
        this.height = height;
        this.path = new Object[Math.max(1, height)];
        this.path[0] = root;
        reset(index, 1);
    }

    /** Fills the path below level for the leaf that holds index. */
    public void reset(int index, int level) {
        for (int l = level; l < height; l++) {
            Object[] node = (Object[]) path[l - 1];
            path[l] = node[(index >> (5 * (height - l))) & 31];
        }
    }

    public boolean hasNext() {
        return index < lastLeafIndex;
    }

    public boolean hasPrevious() {
        return index > 0;
    }

    private Object elementAt(int i) {
        reset(i, 1);
        Object[] leaf = (Object[]) path[height - 1];
        return leaf[i & 31];
    }

    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return elementAt(index++);
    }

    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return elementAt(--index);
    }
}
