// Stand-in for Compose material3's BasicAlertDialogOverride and its DefaultBasicAlertDialogOverride (renamed).
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public interface PanelRenderer {
    /** Dialog(onDismissRequest, properties) { Box(modifier.widthIn(280dp, 560dp), propagateMinConstraints) { content() } }. */
    PanelRenderer DEFAULT = (scope, composer, changed) -> {
        PanelSpec properties = scope.properties == null ? new PanelSpec() : scope.properties;
        // Unlike Compose's Dialog, which checks each flag on its own, here either flag lets both
        // back and outside taps dismiss.
        Function0 dismiss = properties.dismissOnClickOutside || properties.dismissOnBackPress ? scope.onDismissRequest : () -> kotlin.Unit.INSTANCE;
        Popups.Dialog(dismiss, (c, ch) -> {
            UiModifier modifier = Modifiers.widthIn(scope.modifier == null ? EmptyModifier.INSTANCE : scope.modifier, 280f, 560f);
            Layouts.Box(modifier, Alignments.TOP_START, true, (Function3) (box, c2, ch2) -> {
                scope.content.invoke(c2, 0);
                return kotlin.Unit.INSTANCE;
            }, (ScopeState) c, 0);
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
    };

    void render(PanelContent scope, ScopeState composer, int changed);
}
