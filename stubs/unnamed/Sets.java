// Stand-in for renamed kotlin/kotlinx top-level helpers gathered under one name (withTimeoutOrNull); hands on to kotlinx-coroutines.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.TimeoutKt;

public final class Sets {
    private Sets() {
    }

    /** Material3 IconButton(onClick, modifier, enabled, colors, interactionSource, content) under the name FileRow calls; defaults bit 2 takes enabled = true. */
    public static void clickable(kotlin.jvm.functions.Function0 onClick, UiModifier modifier, boolean enabled, Object colors, Object interactionSource,
            Function2 content, ScopeState composer, int changed, int defaults) {
        Material.IconButton(onClick, modifier, (defaults & 4) != 0 || enabled, content, composer, changed);
    }

    /** withTimeoutOrNull(timeMillis, block): the block's value, or null when it times out. */
    public static Object execute(long timeMillis, Function2 block, Continuation continuation) {
        return TimeoutKt.withTimeoutOrNull(timeMillis, block, continuation);
    }

    /** kotlin.collections.SetsKt.plus(set, element): a new set. */
    public static java.util.Set plus(java.util.Set set, Object element) {
        return kotlin.collections.SetsKt.plus(set, element);
    }

    /** kotlin.collections.SetsKt.minus(set, element): a new set. */
    public static java.util.Set minus(java.util.Set set, Object element) {
        return kotlin.collections.SetsKt.minus(set, element);
    }

    /** kotlin.collections.SetsKt.setOf(elements): a read-only set keeping the given order. */
    public static java.util.Set fromArray(Object[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }

    /** kotlin.collections.SetsKt.setOf(elements) under another name. */
    public static java.util.Set setOf(Object[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
    /** TextFieldSelectionManager.isSelectionHandleInVisibleBound: whether the start (or end) handle of the selection lies inside the field's visible bounds. */
    public static boolean isVisible(SelectionController controller, boolean start) {
        CurrentItem item = controller.state.getCurrentItem();
        MeasuredNode coordinates = controller.state.getActiveTrack();
        if (item == null || coordinates == null) {
            return false;
        }
        android.text.Layout layout = item.content.layout.layout;
        long selection = controller.value.selection;
        int offset = Math.min(start ? TextRanges.start(selection) : TextRanges.end(selection), layout.getText().length());
        float x = layout.getPrimaryHorizontal(offset);
        float y = layout.getLineBottom(layout.getLineForOffset(offset));
        Bounds visible = StateFactory.boundsOf(coordinates);
        return x >= visible.left && x <= visible.right && y >= visible.top && y <= visible.bottom;
    }
}
