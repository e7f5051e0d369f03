// Stand-in for Compose placement constants under a renamed holder: layouts that place nothing.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ThemeSettings {
    public static final Function1 INTRINSIC_PLACEMENT = scope -> kotlin.Unit.INSTANCE;
    public static final Function1 EMPTY_PLACEMENT = scope -> kotlin.Unit.INSTANCE;

    private ThemeSettings() {
    }
}
