// Stand-in for Compose's PartialGapBuffer (renamed): the edited text.
package unnamed;

public final class GapText {
    public final StringBuilder chars;

    public GapText(String text) {
        this.chars = new StringBuilder(text);
    }

    public int length() {
        return chars.length();
    }

    @Override
    public String toString() {
        return chars.toString();
    }
}
