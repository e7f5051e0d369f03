// Stand-in for Compose material3's AlertDialogFlowRow placement (renamed): each wrapped line end-aligned with 8dp gaps, at its offset.
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * lines holds the lines newest first (LayoutMeasurePolicy kind 9 prepends them), while lineOffsets
 * is in arrival order: line i goes at lineOffsets[i], so the last line (the confirming buttons)
 * is drawn on top, as Material3's dialog button row does.
 */
public final class RowPlacer implements Function1 {
    public final List lines;
    public final LayoutScope scope;
    public final int layoutWidth;
    public final List lineOffsets;

    public RowPlacer(List lines, LayoutScope scope, int layoutWidth, List lineOffsets) {
        this.lines = lines;
        this.scope = scope;
        this.layoutWidth = layoutWidth;
        this.lineOffsets = lineOffsets;
    }

    @Override
    public Object invoke(Object placementScope) {
        int gap = scope.toPx(8.0f);
        for (int i = 0; i < lines.size(); i++) {
            List line = (List) lines.get(i);
            int n = line.size();
            int[] sizes = new int[n];
            for (int j = 0; j < n; j++) {
                sizes[j] = ((DrawTarget) line.get(j)).width + (j < n - 1 ? gap : 0);
            }
            int[] positions = new int[n];
            Arrangement.END.arrange(scope, layoutWidth, sizes, scope.getLayoutDirection() == LayoutDirection.Rtl, positions);
            int y = (Integer) lineOffsets.get(i);
            for (int j = 0; j < n; j++) {
                PaintCommand.placeAt((PaintCommand) placementScope, (DrawTarget) line.get(j), positions[j], y);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
