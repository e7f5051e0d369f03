// Stand-in for Compose material3's composition-local default factories (renamed lambda class; kind 0: LocalBasicAlertDialogOverride's default).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultPanelProvider implements Function0 {
    public final byte kind;

    public DefaultPanelProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            default:
                return PanelRenderer.DEFAULT;
        }
    }
}
