// Stand-in for Compose ui.text.input's TransformedText as a VisualTransformation (ValueFactory) gives it (renamed): FieldValue is the one kind.
package unnamed;

public interface Producer {
}
