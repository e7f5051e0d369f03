// Stand-in for Compose ui.window's DialogProperties (renamed): how a dialog may be dismissed.
package unnamed;

public final class PanelSpec {
    public final boolean dismissOnBackPress;
    public final boolean dismissOnClickOutside;

    public PanelSpec(boolean dismissOnBackPress, boolean dismissOnClickOutside) {
        this.dismissOnBackPress = dismissOnBackPress;
        this.dismissOnClickOutside = dismissOnClickOutside;
    }

    public PanelSpec() {
        this(true, true);
    }
}
