// Stand-in for Compose ui.text.input's VisualTransformation (renamed): how a field's text is shown.
package unnamed;

public interface ValueFactory {
    /** VisualTransformation.None: the text as it is. */
    ValueFactory NONE = FieldValue::new;

    FieldValue create(StyledText text);
}
