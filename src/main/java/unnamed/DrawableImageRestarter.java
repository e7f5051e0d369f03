// Stand-in for the compiler's restart lambda of AppStrings.composeDrawableImage (renamed): composes it again with the same arguments.
package unnamed;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawableImageRestarter implements Function2 {
    private final AppStrings owner;
    private final Drawable drawable;
    private final int changed;

    public DrawableImageRestarter(AppStrings owner, Drawable drawable, int changed) {
        this.owner = owner;
        this.drawable = drawable;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        owner.composeDrawableImage(drawable, (ScopeState) composer, IntHelper.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
