// Stand-in for Compose material3's SnackbarHostState (renamed): the snackbar on show, as Compose state.
package unnamed;

public final class HostState {
    /** currentSnackbarData: a SnackbarItem, or null when none shows. */
    public final StateHolder current = new StateHolder(null);
}
