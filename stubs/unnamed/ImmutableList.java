// Stand-in for Guava's ImmutableList (renamed): a read-only list over an array.
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /** The first {@code length} elements, in order; never written after construction. */
    private final List elements;

    ImmutableList(Object[] array, int length) {
        this.elements = Collections.unmodifiableList(Arrays.asList(array).subList(0, length));
    }

    /** Guava's ImmutableList.EMPTY_ITR: an iterator over no elements. */
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(Collections.emptyList());

    /** Guava's ImmutableList.of(). */
    public static ImmutableList of() {
        return TrackGroupArrayInput.EMPTY;
    }

    /** Guava's ImmutableList.of(element). */
    public static ImmutableList of(Object element) {
        // Unlike Guava, which rejects a null element with NullPointerException, this stub stores
        // it.
        return new TrackGroupArrayInput(new Object[] {element});
    }

    /** Guava's ImmutableList.copyOf(collection): the collection itself when it is already immutable. */
    public static ImmutableList copyOf(Collection collection) {
        // Nulls are kept here too, where Guava would throw.
        return collection instanceof ImmutableList ? (ImmutableList) collection : new TrackGroupArrayInput(collection.toArray());
    }

    /** Guava's asImmutableList(array, length): takes over the array's first length elements. */
    public static ImmutableList createFromArray(int length, Object[] array) {
        return new ImmutableList(array, length);
    }

    @Override
    public int size() {
        return this.elements.size();
    }

    @Override
    public Iterator iterator() {
        return this.elements.iterator();
    }

    @Override
    public Object get(int index) {
        return this.elements.get(index);
    }

    @Override
    public int indexOf(Object element) {
        return this.elements.indexOf(element);
    }

    @Override
    public int lastIndexOf(Object element) {
        return this.elements.lastIndexOf(element);
    }

    @Override
    public ListIterator listIterator() {
        return this.elements.listIterator();
    }

    @Override
    public ListIterator listIterator(int index) {
        return this.elements.listIterator(index);
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        // Guava returns an ImmutableList here; this stub returns a plain read-only List view.
        return this.elements.subList(fromIndex, toIndex);
    }

    @Override
    public boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImmutableList asList() {
        return this;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || this.elements.equals(other);
    }

    @Override
    public int hashCode() {
        return this.elements.hashCode();
    }
}
