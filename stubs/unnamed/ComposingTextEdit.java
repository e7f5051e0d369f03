// Stand-in for Compose ui.text.input's SetComposingTextCommand (renamed).
package unnamed;

/**
 * Has no equals or toString; Compose's command has both.
 */
public final class ComposingTextEdit extends TextEditCommand {
    public final StyledText text;
    public final int newCursorPosition;

    public ComposingTextEdit(StyledText text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }
}
