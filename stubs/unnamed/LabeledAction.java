// Stand-in for Compose ui.semantics' AccessibilityAction (renamed): an action with an optional label.
package unnamed;

public final class LabeledAction {
    public final String label;
    public final Object action;

    public LabeledAction(String label, Object action) {
        this.label = label;
        this.action = action;
    }
}
