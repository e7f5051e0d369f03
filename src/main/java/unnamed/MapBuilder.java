/*
 * Builds an ImmutableMap from the source's items. Each item is keyed by its int key alone, or by a
 * JoinedKey of key and data when data is set.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class MapBuilder implements Function0 {
    public final EntrySource source;

    public MapBuilder(EntrySource source) {
        this.source = source;
    }

    // Groups the entries by key; items sharing a key are collected into a list.
    @Override
    public final Object invoke() {
        ArrayList entries = this.source.entries;
        int size = entries.size();
        // The table is pre-sized to the item count, which is the most groups there can be.
        Table groups = new Table(size);
        int count = entries.size();

        for (int i = 0; i < count; i++) {
            KeyedItem item = (KeyedItem) entries.get(i);
            Object value = item;
            Object data = item.data;
            int key = item.key;
            Object groupKey;
            // Items with data use a JoinedKey while items without it use the boxed key, so the two
            // never fall into the same group even when their int keys are equal.
            if (data != null) {
                groupKey = new JoinedKey(key, item.data);
            } else {
                groupKey = key;
            }

            int index = groups.findKeyIndex(groupKey);
            // A negative index means the key is absent, and ~index is the free slot; for example,
            // -3 gives slot 2.
            boolean absent = index < 0;
            Object existing;
            if (absent) {
                existing = null;
            } else {
                existing = groups.values[index];
            }

            // The first item of a group is stored on its own; a second item turns the entry into a
            // two-element ItemList, and later items are appended to that list.
            if (existing != null) {
                if (existing instanceof ItemList) {
                    ItemList list = (ItemList) existing;
                    list.add(value);
                    value = list;
                } else {
                    Object[] empty = EmptyArrays.OBJECTS;
                    ItemList list = new ItemList(2);
                    list.add(existing);
                    list.add(value);
                    value = list;
                }
            }

            if (absent) {
                int slot = ~index;
                groups.keys[slot] = groupKey;
                groups.values[slot] = value;
            } else {
                groups.values[index] = value;
            }
        }

        return new ImmutableMap(groups);
    }
}
