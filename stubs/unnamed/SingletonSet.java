// Stand-in for Guava's SingletonImmutableSet (renamed): an ImmutableSet of exactly one element.
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public final class SingletonSet extends ImmutableSet {
    public final Object element;

    public SingletonSet(Object element) {
        // Accepts null, unlike Guava, whose constructor throws NullPointerException for a null
        // element.
        this.element = element;
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public boolean contains(Object target) {
        return this.element.equals(target);
    }

    @Override
    public Iterator iterator() {
        return Collections.singleton(this.element).iterator();
    }

    @Override
    public int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public String toString() {
        return "[" + this.element + "]";
    }
}
