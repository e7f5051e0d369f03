// Stand-in for Compose ui's draw modifiers (renamed holder): drawWithCache-style and drawBehind drawing under the content.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ExportResult {
    private ExportResult() {
    }

    public static UiModifier drawWithBrush(UiModifier modifier, Function1 onDraw) {
        return Modifiers.drawBehind(modifier, onDraw);
    }

    public static UiModifier drawBehind(UiModifier modifier, Function1 onDraw) {
        return Modifiers.drawBehind(modifier, onDraw);
    }
}
