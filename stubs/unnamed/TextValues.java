// Stand-in for Compose ui.text.input's TextFieldValue helpers (renamed holder): the selected text.
package unnamed;

public final class TextValues {
    public static StyledText selectedText(TextValue value) {
        int start = TextRanges.start(value.selection);
        int end = TextRanges.end(value.selection);
        return new StyledText(value.text.text.substring(Math.min(start, end), Math.max(start, end)));
    }
}
