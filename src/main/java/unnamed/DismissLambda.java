/*
 * Draws a dialog's dismiss action as an enabled text button labelled with the provider's cancel
 * string; pressing it calls the stored onDismiss, and invoke returns Unit to the composer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** A dialog's dismiss button (kind 4: "Cancel", which calls onDismiss). */
public final class DismissLambda implements Function2 {
    public final Function0 onDismiss;
    public final byte kind;

    public DismissLambda(Function0 onDismiss, byte kind) {
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        StorageUi.textButton(ProviderNames.get().cancelLabel(), true, onDismiss, (ScopeState) composer);
        return kotlin.Unit.INSTANCE;
    }
}
