// Stand-in for Compose's AnnotatedString as a VisualTransformation (ValueFactory) takes it (renamed): StyledText is the one kind.
package unnamed;

public interface Input {
}
