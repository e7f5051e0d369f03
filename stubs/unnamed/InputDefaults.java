// Stand-in for Compose ui.text's empty AnnotatedString (renamed holder).
package unnamed;

public final class InputDefaults {
    public static final StyledText EMPTY = new StyledText("");
}
