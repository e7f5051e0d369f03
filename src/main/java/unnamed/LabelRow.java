/*
 * Draws a row with a "Content" caption followed by one chip per forced content mode. The chip
 * whose mode equals the current mode shows as selected, and tapping a chip passes its mode string
 * to onMode.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** The source form's content-type row: "Content" and a chip for each mode a playlist source may force (auto, live, vod). */
public final class LabelRow {
    private static final String[] MODES = {"auto", "live", "vod"};

    private LabelRow() {
    }

    public static void a(String mode, Function1 onMode, ScopeState composer, int changed) {
        composer.startReplaceGroup(-1290716131);
        UiStrings strings = ProviderNames.activeConfig();
        // The labels run parallel to MODES by index: auto shows the "all" string, live the Live TV
        // tab string and vod the movies-and-series string. Reordering one array means reordering
        // the other.
        String[] labels = {strings.all(), strings.liveTvTab(), strings.vodMoviesAndSeries()};
        Layouts.Row(EmptyModifier.INSTANCE, Arrangement.spacedBy(8f, null), Alignments.CENTER_VERTICALLY, (Function3) (scope, c, ch) -> {
            ScopeState composer1 = (ScopeState) c;
            TextKt.Text(strings.content(), null, SharedColors.SECONDARY_TEXT, null, 0L, 0L, 0L, 0, false, 0, 0, null, composer1, 0, 0, 0x20000);
            for (int i = 0; i < MODES.length; i++) {
                String value = MODES[i];
                String text = labels[i];
                // Each chip sits in a replace group keyed by its index, which keeps its slots
                // apart from its siblings' slots.
                composer1.startReplaceGroup(i);
                SwitchRow.b(value.equals(mode), () -> onMode.invoke(value), ComposeHelpers.composableLambda(-1290716132, (kotlin.jvm.functions.Function2) (c2, ch2) -> {
                    TextKt.Text(text, null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, (ScopeState) c2, 0, 0, 0x20004);
                    return kotlin.Unit.INSTANCE;
                }, composer1), null, true, null, Coroutines.q(TimeConstants.b(0.25f, SharedColors.ACCENT), 0L, composer1, 0), null, null, composer1, 0);
                composer1.end(false);
            }
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
        composer.end(false);
    }
}
