// Stand-in for a Compose placement lambda (renamed, merged by kind): a layout with nothing to place.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StackPlacer implements Function1 {
    public final byte kind;

    public StackPlacer(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        // The kind LayoutMeasurePolicy uses places no children.
        return kotlin.Unit.INSTANCE;
    }
}
