// Stand-in for Compose's AnnotatedString (renamed): text, and the spans an AnnotatedBuilder gives it.
package unnamed;

public final class StyledText implements CharSequence, Input {
    public final String text;
    public final String value; // text, under the name Compose's selection code reads
    /** The spans, each {start, end, TextSpanStyle or ClickableLink}; AnnotatedBuilder sets them. */
    public java.util.List<Object[]> spans = java.util.Collections.emptyList();

    public StyledText(String text) {
        this.text = text;
        this.value = text;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return new StyledText(text.substring(start, end));
    }

    @Override
    public String toString() {
        return text;
    }
}
