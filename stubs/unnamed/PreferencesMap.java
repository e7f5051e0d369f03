// Stand-in for androidx.datastore.preferences.core.MutablePreferences (renamed): preference values by key, frozen once handed out.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PreferencesMap {
    public final Map<PreferenceKey, Object> map;
    /**
     * Frozen is a plain boolean here, where MutablePreferences keeps an AtomicBoolean.
     */
    private boolean frozen;

    public PreferencesMap(boolean startFrozen) {
        this(new LinkedHashMap<>(), startFrozen);
    }

    public PreferencesMap(Map map, boolean startFrozen) {
        this.map = map;
        this.frozen = startFrozen;
    }

    public static PreferencesMap empty() {
        return new PreferencesMap(true);
    }

    public void checkNotFrozen() {
        if (frozen) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
    }

    public void freeze() {
        frozen = true;
    }

    public Map asMap() {
        return Collections.unmodifiableMap(map);
    }

    public Object get(PreferenceKey key) {
        return map.get(key);
    }

    /** Sets key to value; a null value removes the key. */
    public void set(PreferenceKey key, Object value) {
        checkNotFrozen();
        if (value == null) {
            remove(key);
        } else {
            // Any value, a Set included, is stored as given, while MutablePreferences stores a Set
            // as an unmodifiable copy.
            map.put(key, value);
        }
    }

    public Object remove(PreferenceKey key) {
        checkNotFrozen();
        return map.remove(key);
    }

    /** A mutable copy, as MutablePreferences.toMutablePreferences. */
    public PreferencesMap toMutable() {
        return new PreferencesMap(new LinkedHashMap<>(map), false);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PreferencesMap && map.equals(((PreferencesMap) other).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
