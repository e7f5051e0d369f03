/*
 * One-argument callback that casts its argument to SemanticsReceiver and tags it with the stored
 * label. Variant 0 stops there, while any other byte also applies a limit of 5. Both paths return
 * Unit.
 */
package unnamed;

import kotlin.Unit;

public final class LabelAction extends LambdaBase implements Callback {
    public final byte $variant;
    public final String $label;

    @Override
    public final Object invoke(Object p1) {
        byte variant = this.$variant;
        Unit unit = Unit.INSTANCE;
        String label = this.$label;
        switch (variant) {
            case 0:
                ModifierActions.applyTag((SemanticsReceiver) p1, label);
                return unit;
            // Every variant except 0 lands here, so 1 and -1 act alike.
            default:
                {
                    SemanticsReceiver state = (SemanticsReceiver) p1;
                    ModifierActions.applyTag(state, label);
                    ModifierActions.applyLimit(state, 5);
                    return unit;
                }
        }
    }

    public LabelAction(String str, byte b) {
        super(1);
        this.$variant = b;
        this.$label = str;
    }
}
