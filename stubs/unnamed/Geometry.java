// Stand-in for a renamed holder of library top-level helpers (Guava's Sets.equalsImpl/hashCodeImpl, ...); members are added as callers need them.
package unnamed;

import java.util.Set;

public class Geometry {
    /** Guava Sets.equalsImpl: equal to any Set of the same size that contains all of this one. */
    /** androidx.core WindowCompat.setDecorFitsSystemWindows: false lets the content draw under the system bars. */
    public static void setEdgeToEdge(android.view.Window window, boolean decorFitsSystemWindows) {
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
            return;
        }
        android.view.View decor = window.getDecorView();
        int flags = android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int visibility = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(decorFitsSystemWindows ? visibility & ~flags : visibility | flags);
    }

    public static boolean setEquals(Set set, Object object) {
        if (set == object) {
            return true;
        }
        if (object instanceof Set) {
            Set other = (Set) object;
            try {
                return set.size() == other.size() && set.containsAll(other);
            } catch (NullPointerException | ClassCastException ignored) {
                return false;
            }
        }
        return false;
    }

    /** Guava Sets.hashCodeImpl: the sum of the elements' hash codes, null counting 0. */
    public static int setHashCode(Set set) {
        int hashCode = 0;
        for (Object element : set) {
            hashCode += element != null ? element.hashCode() : 0;
        }
        return hashCode;
    }

    /** androidx.lifecycle's JvmViewModelProviders.createViewModel: the class's no-argument constructor. */
    public static StateModel instantiate(Class modelClass) {
        try {
            return (StateModel) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }

    /** Rect.translate(Offset) of Compose geometry, the Offset packed as two floats' bits (x high, y low). */
    public static Bounds offset(long offset, Bounds bounds) {
        return bounds.translate(offset);
    }

    /** Compose SelectionAdjustment's adjustToBoundaries: both handles snapped to the boundary around their raw offsets. */
    public static TrackHandle adjustToBoundary(MediaTrack t, TextBoundary b) {
        boolean crossed = t.getConfig() == TrackIndex.CROSSED;
        TrackReader s = t.getSeekTable(), e = t.getHandler();
        long rs = b.range(s.layout.input.text.value, s.startOffset), re = b.range(e.layout.input.text.value, e.endOffset);
        return new TrackHandle(s.anchorAt((int) (crossed ? rs & 0xffffffffL : rs >>> 32)), e.anchorAt((int) (crossed ? re >>> 32 : re & 0xffffffffL)), crossed);
    }

    /** updateSelectionBoundary, by character: the dragged handle's raw offset, or the previous anchor when it has not moved. */
    public static EndPoint resolveEdge(MediaTrack t, TrackReader info, EndPoint previous) {
        EndPoint next = info.anchorAt(t.isReady() ? info.startOffset : info.endOffset);
        return next.equals(previous) ? previous : next;
    }

    /** AnchorInfo.changeOffset: the same selectable at another offset. */
    public static EndPoint computeOffset(EndPoint anchor, TrackReader info, int offset) {
        return new EndPoint(offset, anchor.ownerId);
    }

    /** The composable SlotRenderer restarts; no file of the app has it, so what it draws is unknown: it refuses. */
    public static void drawSlot(LayoutSpec layout, LayoutAlias start, LayoutAlias end, ShapeSpec shape, long offsetStart, long offsetEnd, long width, long height, LayoutAlias overlay, ComposeContext composer, int changed) {
        throw new IllegalStateException("Geometry.drawSlot is not in this build");
    }
}
