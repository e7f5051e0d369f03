// Stand-in for a Compose placement lambda (renamed, merged by kind): places one placeable.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SinglePlacer implements Function1 {
    public final DrawTarget placeable;
    public final byte kind;

    public SinglePlacer(DrawTarget placeable, byte kind) {
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        // Kind 1: the child at (0, 0), mirrored in RTL.
        PaintCommand.drawOffset((PaintCommand) scope, placeable, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
