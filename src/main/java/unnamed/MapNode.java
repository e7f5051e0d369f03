/*
 * Immutable key–value entry that has mutable next and prev links for chaining into a doubly linked
 * list. setValue always throws.
 */
package unnamed;

import java.util.Map;

public final class MapNode implements Map.Entry {
    public final Object key;
    public final Object value;
    public MapNode next;
    public MapNode prev;

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof MapNode) {
            MapNode it = (MapNode) other;
            // Keys are compared with equals but values by reference, so an entry holding an equal
            // but distinct value object is not equal. Only MapNode instances can match.
            if (this.key.equals(it.key) && this.value == it.value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR of key and value hash codes, so both must be non-null.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }

    @Override
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    public MapNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
