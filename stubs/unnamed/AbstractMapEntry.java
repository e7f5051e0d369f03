// Stand-in for Guava's AbstractMapEntry (renamed): Map.Entry equality, hash and text from getKey/getValue.
package unnamed;

import java.util.Map;
import java.util.Objects;

/**
 * Entries compare and hash by key and value, as Map.Entry specifies; setValue always throws
 * UnsupportedOperationException.
 */
public abstract class AbstractMapEntry implements Map.Entry {
    /** The decompiled subclasses pass 0; the base has no state. */
    public AbstractMapEntry(int unused) {
    }

    @Override
    public abstract Object getKey();

    @Override
    public abstract Object getValue();

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry that = (Map.Entry) object;
            return Objects.equals(getKey(), that.getKey()) && Objects.equals(getValue(), that.getValue());
        }
        return false;
    }

    @Override
    public int hashCode() {
        Object key = getKey();
        Object value = getValue();
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
