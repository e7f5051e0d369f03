// Stand-in for Compose foundation's TextFieldSelectionManager (renamed): a text field's selection, its handles and its floating toolbar.
package unnamed;

public final class SelectionController {
    public final PlayerState state;
    public TextValue value;
    /** Whether the selection toolbar is shown. */
    public final StateHolder toolbarShown = MathUtil.mutableStateOf(false);

    public SelectionController(PlayerState state, TextValue value) {
        this.state = state;
        this.value = value;
    }

    /** showSelectionToolbar. */
    public void activate() {
        toolbarShown.setValue(true);
    }

    /** hideSelectionToolbar. */
    public void deactivate() {
        toolbarShown.setValue(false);
    }

}
