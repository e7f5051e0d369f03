// Stand-in for Compose material3's BasicAlertDialogOverrideScope (renamed): the arguments of one BasicAlertDialog call.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PanelContent {
    public final Function0 onDismissRequest;
    public final UiModifier modifier;
    public final PanelSpec properties;
    public final Function2 content;

    public PanelContent(Function0 onDismissRequest, UiModifier modifier, PanelSpec properties, Function2 content) {
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.properties = properties;
        this.content = content;
    }
}
