// Stand-in for kotlin.collections' list builders (renamed CollectionsKt); hands on to kotlin-stdlib.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static java.util.ArrayList mutableListOf(Object[] elements) {
        return new java.util.ArrayList(java.util.Arrays.asList(elements));
    }

    /** Sequence.toList(). */
    public static List toList(MatchSequence sequence) {
        return kotlin.sequences.SequencesKt.toList(sequence);
    }
    /**
     * A text field's notifyFocusedRect: while the field has focus, tells its open session where the
     * cursor (the end of the selection, as shown) is, in window coordinates.
     */
    public static void update(PlayerState state, TextValue value, SyncHandler mapping) {
        CurrentItem item = state.getCurrentItem();
        SelectionSession session = state.selected;
        MeasuredNode coordinates = state.getActiveTrack();
        if (item == null || session == null || coordinates == null || !state.isPressed()) {
            return;
        }
        android.text.Layout layout = item.content.layout.layout;
        int offset = Math.min(mapping.originalToTransformed(Math.max(TextRanges.start(value.selection), TextRanges.end(value.selection))), layout.getText().length());
        int line = layout.getLineForOffset(offset);
        float x = layout.getPrimaryHorizontal(offset) + coordinates.bounds.left;
        float top = layout.getLineTop(line) + coordinates.bounds.top;
        session.notifyFocusedRect(new Bounds(x, top, x, layout.getLineBottom(line) + coordinates.bounds.top));
    }

    /** The composable DispatchAction's other kinds restart; no file of the app has it, so what it draws is unknown: it refuses. */
    public static void render(String text, boolean enabled, MutexHandle handle, ScopeState composer, int changed) {
        throw new IllegalStateException("ListUtils.render is not in this build");
    }
}
