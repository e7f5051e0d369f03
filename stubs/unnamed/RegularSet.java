// Stand-in for Guava's RegularImmutableSet (renamed): an ImmutableSet of two or more elements with an open-addressed hash table.
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class RegularSet extends ImmutableSet {
    public static final RegularSet EMPTY = new RegularSet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);

    /** Sum of the elements' hash codes, as Set.hashCode gives it. */
    public final int hash;
    public final int mask;
    public final int size;
    /** The elements in insertion order; only the first size slots are used. */
    public final Object[] elements;
    /** Power-of-two hash table probed linearly from ResultBase.spread(hash). */
    public final Object[] table;

    public RegularSet(int hash, int mask, int size, Object[] elements, Object[] table) {
        this.hash = hash;
        this.mask = mask;
        this.size = size;
        this.elements = elements;
        this.table = table;
    }

    @Override
    public boolean contains(Object target) {
        Object[] table = this.table;
        if (target == null || table.length == 0) {
            return false;
        }
        for (int i = ResultBase.spread(target.hashCode()); ; i++) {
            Object candidate = table[i & this.mask];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(target)) {
                return true;
            }
        }
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public Iterator iterator() {
        return asList().iterator();
    }

    @Override
    public Object[] toArray() {
        return Arrays.copyOf(this.elements, this.size);
    }

    @Override
    public ImmutableList createAsList() {
        return ImmutableList.createFromArray(this.size, this.elements);
    }

    @Override
    public int hashCode() {
        return this.hash;
    }
}
