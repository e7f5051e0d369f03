// Stand-in for Compose material3's SnackbarData with its SnackbarVisuals (renamed): one snackbar of a HostState.
package unnamed;

public final class SnackbarItem {
    /** SnackbarDuration.toMillis: Short 4000, Long 10000, Indefinite Long.MAX_VALUE. */
    public static final long SHORT = 4000L;
    public static final long LONG = 10000L;
    public static final long INDEFINITE = Long.MAX_VALUE;

    public final HostState host;
    public final String message;
    public final String actionLabel;
    public final long durationMillis;

    public SnackbarItem(HostState host, String message, String actionLabel, long durationMillis) {
        this.host = host;
        this.message = message;
        this.actionLabel = actionLabel;
        this.durationMillis = durationMillis;
    }

    /** Takes this snackbar off its host (if it still shows). */
    public void dismiss() {
        if (host.current.getValue() == this) {
            host.current.setValue(null);
        }
    }

    /** The action was clicked: the snackbar leaves. */
    public void performAction() {
        dismiss();
    }
}
