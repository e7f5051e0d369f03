/*
 * A read-only key/value pair exposed as a Map.Entry. The kind byte picks the behaviour. With kind
 * 0, equality, hashing and text follow the Map.Entry contract over key and value. With any other
 * kind they fall back to Object identity, identity hash and default text. Key and value read the
 * same for every kind, and setValue always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public class ImmutableEntry implements Map.Entry, KMappedMarker {
    public final byte kind;
    public final Object key;
    public final Object value;

    public ImmutableEntry(Object key, Object value, byte kind) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {
        switch (this.kind) {
            default: {
                return super.equals(object);
            }
            case 0:
        }
        // Any Map.Entry can compare equal, not only this class; null or a non-entry object gives
        // false.
        Map.Entry entry = object instanceof Map.Entry ? (Map.Entry) object : null;
        return entry != null && Intrinsics.areEqual(entry.getKey(), this.key) && Intrinsics.areEqual(entry.getValue(), this.getValue());
    }

    @Override
    public final Object getKey() {
        switch (this.kind) {
            default: {
                return this.key;
            }
            case 0:
        }
        return this.key;
    }

    @Override
    public Object getValue() {
        switch (this.kind) {
            default: {
                return this.value;
            }
            case 0:
        }
        return this.value;
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            default: {
                return super.hashCode();
            }
            case 0:
        }
        int n = 0;
        int n2 = this.key == null ? 0 : this.key.hashCode();
        // getValue is not final, so a subclass's value feeds the hash and equality here.
        Object object = this.getValue();
        if (object != null) {
            n = object.hashCode();
        }
        // XOR of the key and value hashes, with null counting as 0; for example, key hash 5 with a
        // null value gives 5.
        return n2 ^ n;
    }

    @Override
    public Object setValue(Object object) {
        switch (this.kind) {
            default: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 0:
        }
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 0:
        }
        // Prints as key=value, for example a=1.
        return this.key + "=" + this.getValue();
    }
}
