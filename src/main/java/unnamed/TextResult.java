/*
 * Wraps the assistant text of a finished round as a ChatResult; equality and hash depend on text
 * alone, so two results with the same text are equal.
 */
package unnamed;

/** A round that ended with plain assistant text. */
public final class TextResult extends ChatResult {
    public final String text;

    public TextResult(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof TextResult && text.equals(((TextResult) other).text));
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return "Text(text=" + text + ")";
    }
}
