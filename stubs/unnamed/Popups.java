// Stand-in for Compose ui.window's Dialog and Popup composables (renamed holder): content the host shows above the screen.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class Popups {
    private Popups() {
    }

    /** Dialog(onDismissRequest) { content }: centered over a scrim; a tap outside or back dismisses. */
    public static void Dialog(Function0 onDismissRequest, Function2 content, ScopeState composer, int changed) {
        composer.startReplaceGroup(-2032877254);
        Layouts.layout(new OverlayElement((byte) 0, onDismissRequest), new BoxMeasurePolicy(Alignments.TOP_START, false), content, composer);
        composer.end(false);
    }

    /** Popup(onDismissRequest) { content }: shown below its parent's content (a dropdown menu); a tap outside dismisses. */
    public static void Popup(Function0 onDismissRequest, Function2 content, ScopeState composer, int changed) {
        composer.startReplaceGroup(-1474640016);
        Layouts.layout(new OverlayElement((byte) 1, onDismissRequest), new BoxMeasurePolicy(Alignments.TOP_START, false), content, composer);
        composer.end(false);
    }
}
