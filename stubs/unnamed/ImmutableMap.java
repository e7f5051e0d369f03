// Stand-in for the read-only map a MapBuilder builds over its Table (renamed): each key with its value or ItemList of values.
package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ImmutableMap extends AbstractMap {
    private final Table table;

    public ImmutableMap(Table table) {
        this.table = table;
    }

    @Override
    public Set entrySet() {
        Set<Map.Entry> entries = new LinkedHashSet<>();
        for (int i = 0; i < table.keys.length; i++) {
            if (table.values[i] != null) {
                entries.add(new SimpleImmutableEntry(table.keys[i], table.values[i]));
            }
        }
        return entries;
    }
}
