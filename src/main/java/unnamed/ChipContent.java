/*
 * A chip label lambda: when the composer says this call must run, it draws the label in small
 * type, in the accent color if selected and the muted color otherwise; else it skips to its
 * group's end.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Composable content lambdas of chips, by kind. Kind 4: one chip's label, small text, accent when selected, muted otherwise. */
public final class ChipContent implements Function2 {
    public final boolean selected;
    public final String label;
    public final byte kind;

    public ChipContent(boolean selected, String label, byte kind) {
        this.selected = selected;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        ScopeState composer = (ScopeState) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // The second argument is true unless changed's two low bits equal 2: changed 2 lets the
        // composer skip, while 0, 1 or 3 force the body to run.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextStyle style = ((TextStyles) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).small;
            TextKt.Text(label, Modifiers.padding(EmptyModifier.INSTANCE, 10f, 4f), selected ? AppColors.ACCENT : AppColors.MUTED, null, 0L, 0L, 0L,
                    0, false, 1, 0, style, composer, 0, 0, 0x1BFF8);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
