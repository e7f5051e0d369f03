// Stand-in for Compose foundation's text field selection state (renamed): the field's current value, its visual transformation, the listener told of a new value, the handle shown and the clipboard.
package unnamed;

public class TextFieldController {
    private TextValue value;
    public ValueFactory transformation;
    public final ValueListener valueListener;
    public ClipboardAccessor clipboard;
    public HandleMode handleMode = HandleMode.None;

    public TextFieldController(TextValue value, ValueListener valueListener) {
        this.value = value;
        this.valueListener = valueListener;
    }

    public TextValue currentValue() {
        return value;
    }

    public void setHandleMode(HandleMode mode) {
        this.handleMode = mode;
    }

    /** TextFieldValue(text, selection). */
    public static TextValue createValue(StyledText text, long selection) {
        return new TextValue(text, selection, null);
    }

    /** Told of each new value (the field's onValueChange); the controller keeps it. */
    public interface ValueListener {
        void onChange(TextValue value);
    }
}
