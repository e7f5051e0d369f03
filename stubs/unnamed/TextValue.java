// Stand-in for Compose's TextFieldValue (renamed): text, packed selection and composition.
package unnamed;

public final class TextValue {
    public final StyledText text;
    public final long selection;
    /** The text again, under the name SharedUtils.toExtractedText reads (TextFieldValue.annotatedString). */
    public final StyledText content;
    public final Object composition;
    /** selection, under the name PlayerState reads. */
    public final long inputState;

    public TextValue(StyledText text, long selection, Object composition) {
        this.text = text;
        this.content = text;
        this.selection = selection;
        this.inputState = selection;
        this.composition = composition;
    }
}
