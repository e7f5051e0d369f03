// Stand-in for Compose ui.text.input's CommitTextCommand (renamed).
package unnamed;

/**
 * Declares no equals, unlike Compose's CommitTextCommand, which compares text and
 * newCursorPosition.
 */
public final class CommitTextEdit extends TextEditCommand {
    public final StyledText text;
    public final int newCursorPosition;

    public CommitTextEdit(StyledText text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }
}
