// Stand-in for Compose ui.window's Dialog / Popup windows (renamed): marks a node drawn by the host above the rest instead of in its parent.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class OverlayElement implements UiModifier {
    /** 0 a dialog (centered, over a scrim), 1 a popup (below its parent's content). */
    public final byte kind;
    /** Called for a tap outside the overlay (and, for a dialog, for back); may be null. */
    public final Function0 onDismissRequest;

    public OverlayElement(byte kind, Function0 onDismissRequest) {
        this.kind = kind;
        this.onDismissRequest = onDismissRequest;
    }
}
