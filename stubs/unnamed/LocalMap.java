// Stand-in for Compose runtime's PersistentCompositionLocalMap (renamed): the composition locals in effect at a point.
package unnamed;

import java.util.HashMap;

/** An immutable map from LocalKey to value; also spelled ki2, LocalsMap, CompositionLocals (type) in callers. */
public final class LocalMap implements LocalsMap {
    public static final LocalMap EMPTY = new LocalMap(new HashMap<>());

    final HashMap<LocalKey, Object> values;

    LocalMap(HashMap<LocalKey, Object> values) {
        this.values = values;
    }

    public boolean contains(LocalKey key) {
        return values.containsKey(key);
    }

    /** The value provided for key here, or the key's default. */
    public Object get(LocalKey key) {
        if (values.containsKey(key)) {
            return values.get(key);
        }
        return key.defaultValue();
    }

    /** This map with the given values provided on top. */
    public LocalMap plus(ProvidedValue[] provided) {
        HashMap<LocalKey, Object> copy = new HashMap<>(values);
        for (ProvidedValue value : provided) {
            copy.put(value.local, value.value);
        }
        return new LocalMap(copy);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocalMap && ((LocalMap) other).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
