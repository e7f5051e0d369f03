// Stand-in for Compose ui.semantics' Role (renamed): the kind of control, as its int value (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList).
package unnamed;

public final class SemanticsProperty {
    public final int value;

    public SemanticsProperty(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SemanticsProperty && ((SemanticsProperty) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
