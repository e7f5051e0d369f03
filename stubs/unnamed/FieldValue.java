// Stand-in for Compose ui.text.input's TransformedText (renamed): the text a visual transformation shows (offsets map one to one here).
package unnamed;

public final class FieldValue implements Producer {
    public final StyledText content;

    public FieldValue(StyledText content) {
        this.content = content;
    }
}
