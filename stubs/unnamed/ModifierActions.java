// Stand-in for Compose ui.semantics' SemanticsPropertiesKt setters (renamed holder): contentDescription and role.
package unnamed;

public final class ModifierActions {
    private ModifierActions() {
    }

    /** contentDescription = label; Compose keeps it as a list of strings. */
    public static void applyTag(SemanticsReceiver receiver, String label) {
        receiver.set("ContentDescription", java.util.Collections.singletonList(label));
    }

    /** role = Role(value): 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList. */
    public static void applyLimit(SemanticsReceiver receiver, int role) {
        receiver.set("Role", role);
    }
}
