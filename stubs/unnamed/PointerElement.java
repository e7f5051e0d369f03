// Stand-in for Compose ui.input.pointer's PointerInputModifier: a modifier element that takes touches in its bounds.
package unnamed;

public interface PointerElement extends UiModifier {
    /** A tap ended inside the bounds; true when handled. */
    default boolean onTap(float x, float y) {
        return false;
    }

    /** A press held for the long-press timeout ended inside the bounds; true when handled (else it counts as a tap). */
    default boolean onLongPress(float x, float y) {
        return false;
    }

    /** A drag by (dx, dy) pixels over this element; returns true when it scrolled. */
    default boolean onDrag(float dx, float dy) {
        return false;
    }
}
