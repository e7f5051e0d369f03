// Stand-in for Compose material3's Button and foundation's LazyColumn with their $default masks (renamed holder).
package unnamed;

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

    /** The receiver every lazy list item's content gets. */
    private static final ListItemScope ITEM_SCOPE = new ListItemScope() {
    };

    /** LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, ...) { content(LazyListScope) }: the items of a RouteSet. */
    public static void lazyColumn(int changed, int defaults, Object state, Arrangement verticalArrangement, Object horizontalAlignment,
            Object flingBehavior, Function1 content, ScopeState composer, Object userScrollEnabled, UiModifier modifier, PaddingSpec contentPadding,
            boolean reverseLayout) {
        RouteSet scope = new RouteSet(content::invoke);
        RouteTable routes = scope.getRoutes();
        Lists.LazyColumn(modifier, state instanceof ScrollState ? (ScrollState) state : null, verticalArrangement, contentPadding, scope.getItemCount(),
                index -> {
                    LazyListInterval interval = (LazyListInterval) routes.get((Integer) index);
                    int local = (Integer) index - routes.startOf((Integer) index);
                    return interval.key == null ? index : interval.key.invoke(local);
                }, (index, c, ch) -> {
                    LazyListInterval interval = (LazyListInterval) routes.get((Integer) index);
                    return interval.item.invoke(ITEM_SCOPE, (Integer) index - routes.startOf((Integer) index), c, 0);
                }, composer, 0);
    }
}
