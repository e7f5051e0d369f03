// Stand-in for Compose material3's Button and foundation's LazyColumn with their $default masks (renamed holder).
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class Widgets {
    private Widgets() {
    }

    /** Button(onClick, modifier, enabled, shape, colors, content) with the $default mask: bit 2 enabled (true). */
    public static void button(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Function3 content,
            ScopeState composer, int changed, int defaults) {
        boolean on = (defaults & 4) != 0 || enabled;
        Material.Button(onClick, modifier, on, shape instanceof RoundedShape ? (RoundedShape) shape : null, Material.PRIMARY, Material.ON_PRIMARY,
                null, content, composer, 0);
    }

    /** LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, ...) { content(LazyListScope) }: items from ItemScope. */
    public static void lazyColumn(int changed, int defaults, Object state, Arrangement verticalArrangement, Object horizontalAlignment,
            Object flingBehavior, Function1 content, ScopeState composer, Object userScrollEnabled, UiModifier modifier, PaddingSpec contentPadding,
            boolean reverseLayout) {
        ItemScope scope = new ItemScope();
        content.invoke(scope);
        Lists.LazyColumn(modifier, state instanceof ScrollState ? (ScrollState) state : null, verticalArrangement, contentPadding, scope.total,
                index -> scope.keyOf((Integer) index), (index, c, ch) -> scope.compose((Integer) index, c), composer, 0);
    }

    /** LazyListScope: items(count, key, itemContent) appends count items; key(index) (null: the index) and itemContent(index, composer, changed). */
    public static final class ItemScope {
        private final ArrayList<int[]> ranges = new ArrayList<>();
        private final ArrayList<Function1> keys = new ArrayList<>();
        private final ArrayList<Function3> contents = new ArrayList<>();
        int total;

        public void items(int count, Function1 key, Function3 itemContent) {
            ranges.add(new int[] {total, count});
            keys.add(key);
            contents.add(itemContent);
            total += count;
        }

        private int segment(int index) {
            int i = ranges.size() - 1;
            while (i > 0 && ranges.get(i)[0] > index) {
                i--;
            }
            return i;
        }

        Object keyOf(int index) {
            int s = segment(index);
            int local = index - ranges.get(s)[0];
            return keys.get(s) == null ? Integer.valueOf(index) : keys.get(s).invoke(local);
        }

        Object compose(int index, Object composer) {
            int s = segment(index);
            return contents.get(s).invoke(index - ranges.get(s)[0], composer, 0);
        }
    }
}
