// Stand-in for Compose ui.text's TextLayoutResult (renamed): the input text and its layout.
package unnamed;

public final class TextLayoutHolder {
    public final Input input;
    public final TextLayout layout;

    public TextLayoutHolder(Input input, TextLayout layout) {
        this.input = input;
        this.layout = layout;
    }

    /** TextLayoutInput: the text laid out. */
    public static final class Input {
        public final StyledText content;
        public final StyledText text; // the same text under the name Compose's selection code reads

        public Input(StyledText content) {
            this.content = content;
            this.text = content;
        }
    }
}
