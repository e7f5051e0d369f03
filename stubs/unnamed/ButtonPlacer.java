// Stand-in for Compose material3's OneRowSnackbar placement (renamed): text, then the dismiss and action buttons.
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Places the text at x 0 and textY, then the dismiss and action buttons at their own offsets,
 * skipping either one when it is null.
 */
public final class ButtonPlacer implements Function1 {
    public final DrawTarget text;
    public final int textY;
    public final DrawTarget dismiss;
    public final int dismissX;
    public final int dismissY;
    public final DrawTarget action;
    public final int actionX;
    public final int actionY;

    public ButtonPlacer(DrawTarget text, int textY, DrawTarget dismiss, int dismissX, int dismissY, DrawTarget action, int actionX, int actionY) {
        this.text = text;
        this.textY = textY;
        this.dismiss = dismiss;
        this.dismissX = dismissX;
        this.dismissY = dismissY;
        this.action = action;
        this.actionX = actionX;
        this.actionY = actionY;
    }

    @Override
    public Object invoke(Object scope) {
        PaintCommand.drawOffset((PaintCommand) scope, text, 0, textY);
        if (dismiss != null) {
            PaintCommand.drawOffset((PaintCommand) scope, dismiss, dismissX, dismissY);
        }
        if (action != null) {
            PaintCommand.drawOffset((PaintCommand) scope, action, actionX, actionY);
        }
        return kotlin.Unit.INSTANCE;
    }
}
