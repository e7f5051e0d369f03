// Stand-in for a Compose placement lambda (renamed, merged by kind): places every placeable at (0, 0).
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class FlowPlacer implements Function1 {
    public final List placeables;
    public final byte kind;

    public FlowPlacer(List placeables, byte kind) {
        this.placeables = placeables;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        // Kinds 0 and 1: each child at (0, 0).
        for (Object placeable : placeables) {
            PaintCommand.placeAt((PaintCommand) scope, (DrawTarget) placeable, 0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
