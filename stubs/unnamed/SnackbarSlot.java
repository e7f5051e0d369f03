// Stand-in for Compose material3's small slot lambdas (renamed, kind 6: SnackbarHost's item content, snackbar(data)).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SnackbarSlot implements Function2 {
    private final ComposableBlock snackbar;
    private final SnackbarItem data;
    public final byte kind;

    public SnackbarSlot(ComposableBlock snackbar, SnackbarItem data, byte kind) {
        this.snackbar = snackbar;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 6:
                // Ignores changed, so it never skips, unlike compiled composable lambdas.
                snackbar.invoke(data, composer, 0);
                break;
            default:
                throw new IllegalStateException("SnackbarSlot kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
