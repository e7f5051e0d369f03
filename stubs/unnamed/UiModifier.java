// Stand-in for Compose ui's Modifier interface (renamed; also m32, Modifier in callers).
package unnamed;

import java.util.List;

/** A chain of modifier elements. Elements are the stand-in's own kinds (layout, draw, pointer, parent data). */
public interface UiModifier extends Modifier {
    default UiModifier then(UiModifier other) {
        if (other == null || other == EmptyModifier.INSTANCE) {
            return this;
        }
        return new CombinedModifier(this, other);
    }

    /** Adds the elements of this chain, outermost first. */
    default void collect(List<UiModifier> out) {
        out.add(this);
    }
}
