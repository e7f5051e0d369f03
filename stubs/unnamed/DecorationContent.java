// Stand-in for Compose material3's TextField container lambda (renamed): the container drawn behind the field, the field's size.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DecorationContent implements Function2 {
    /** The measured label size (PackedSize state); the filled field's container does not cut it out. */
    public final StateHolder labelSize;
    public final TextAlignment labelPosition;
    public final FixedPadding padding;
    public final Function2 container;

    public DecorationContent(StateHolder labelSize, TextAlignment labelPosition, FixedPadding padding, Function2 container) {
        this.labelSize = labelSize;
        this.labelPosition = labelPosition;
        this.padding = padding;
        this.container = container;
    }

    /** Box(Modifier.matchParentSize(), propagateMinConstraints = true) { container() }, inside FieldLayouts' Box. */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        ScopeState composer = (ScopeState) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Layouts.Box(Modifiers.matchParentSize(EmptyModifier.INSTANCE), Alignments.TOP_START, true, (Function3) (box, c, ch) -> {
                if (container != null) {
                    container.invoke(c, 0);
                }
                return kotlin.Unit.INSTANCE;
            }, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
