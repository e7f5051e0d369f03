// Stand-in for Compose material3's default SnackbarHost content { Snackbar(it) } (renamed holder): the message and its action on an inverse surface.
package unnamed;

import kotlin.jvm.functions.Function3;

public final class DefaultSnackbar {
    /** material3 snackbar tokens: inverseSurface, inverseOnSurface, inversePrimary. */
    static final long CONTAINER = ColorOps.fromArgb(0xFF322F35);
    static final long CONTENT = ColorOps.fromArgb(0xFFF5EFF7);
    static final long ACTION = ColorOps.fromArgb(0xFFD0BCFF);

    /** (SnackbarItem, composer, changed). */
    public static final ComposableBlock content = new ComposableBlock(-1021426981, false, (Function3) (dataArg, composerArg, changed) -> {
        SnackbarItem data = (SnackbarItem) dataArg;
        ScopeState composer = (ScopeState) composerArg;
        Material.Surface(Modifiers.padding(EmptyModifier.INSTANCE, 12f), new RoundedShape(4f, 0), CONTAINER, CONTENT, 0f, ColorOps.UNSPECIFIED,
                (c, ch) -> {
                    // Unlike material3's Snackbar, no close icon is drawn, even where a snackbar
                    // asks for a dismiss action; only the message and the optional action button
                    // appear.
                    Layouts.Row(Modifiers.padding(EmptyModifier.INSTANCE, 16f, 6f, 8f, 6f), Arrangement.START, Alignments.CENTER_VERTICALLY,
                            (Function3) (row, c2, ch2) -> {
                                ScopeState r = (ScopeState) c2;
                                TextKt.Text(data.message, Modifiers.weight(EmptyModifier.INSTANCE, 1f, true), CONTENT, null, TextUnitType.UNSPECIFIED,
                                        TextUnitType.UNSPECIFIED, TextUnitType.UNSPECIFIED, 1, true, Integer.MAX_VALUE, 1, null, r, 0, 0, 0);
                                r.startReplaceGroup(data.actionLabel != null ? 1 : 2);
                                if (data.actionLabel != null) {
                                    Material.TextButton(() -> {
                                        data.performAction();
                                        return kotlin.Unit.INSTANCE;
                                    }, EmptyModifier.INSTANCE, true, (Function3) (s, c3, ch3) -> {
                                        TextKt.Text(data.actionLabel, EmptyModifier.INSTANCE, ACTION, null, TextUnitType.UNSPECIFIED,
                                                TextUnitType.UNSPECIFIED, TextUnitType.UNSPECIFIED, 1, true, 1, 1, null, (ScopeState) c3, 0, 0, 0);
                                        return kotlin.Unit.INSTANCE;
                                    }, r, 0);
                                }
                                r.end(false);
                                return kotlin.Unit.INSTANCE;
                            }, (ScopeState) c, 0);
                    return kotlin.Unit.INSTANCE;
                }, composer, 0);
        return kotlin.Unit.INSTANCE;
    });

    private DefaultSnackbar() {
    }
}
