// Stand-in for media3's DefaultContentMetadata (renamed): metadata values by name.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class KeyedValues {
    public static final KeyedValues EMPTY = new KeyedValues(Collections.emptyMap());

    public final Map<String, Object> values;

    public KeyedValues(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(values);
    }

    @Override
    public boolean equals(Object other) {
        // Compares array values by identity, unlike media3, which compares contents.
        return other instanceof KeyedValues && values.equals(((KeyedValues) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
