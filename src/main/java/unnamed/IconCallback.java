// Stand-in for the compiler's restart lambdas of AppStrings.composeIconImage (renamed, kinds 0 and 1 for its two exits): composes it again.
package unnamed;

import android.graphics.drawable.Icon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconCallback implements Function2 {
    private final AppStrings owner;
    private final Icon icon;
    private final int changed;
    public final byte kind;

    public IconCallback(AppStrings owner, Icon icon, int changed, byte kind) {
        this.owner = owner;
        this.icon = icon;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        owner.composeIconImage(icon, (ScopeState) composer, IntHelper.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
