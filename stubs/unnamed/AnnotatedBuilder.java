// Stand-in for Compose's AnnotatedString.Builder (renamed): text with nested styles and links.
package unnamed;

import java.util.ArrayList;

public final class AnnotatedBuilder {
    public final StringBuilder text = new StringBuilder();
    private final ArrayList<Object[]> spans = new ArrayList<>();
    private final ArrayList<Object[]> open = new ArrayList<>();

    public void append(String value) {
        text.append(value);
    }

    /** Starts a style at the current end; returns its index for pop. */
    public int pushStyle(TextSpanStyle style) {
        return push(style);
    }

    /** Starts a link at the current end; returns its index for pop. */
    public int pushLink(ClickableLink link) {
        return push(link);
    }

    private int push(Object item) {
        Object[] span = {text.length(), -1, item};
        spans.add(span);
        open.add(span);
        return open.size() - 1;
    }

    /** Ends the styles and links pushed at index and after, at the current end. */
    public void pop(int index) {
        if (index >= open.size()) {
            throw new IllegalStateException(index + " should be less than " + open.size());
        }
        while (open.size() > index) {
            open.remove(open.size() - 1)[1] = text.length();
        }
    }

    public StyledText build() {
        StyledText result = new StyledText(text.toString());
        ArrayList<Object[]> closed = new ArrayList<>();
        for (Object[] span : spans) {
            closed.add(new Object[] {span[0], (Integer) span[1] < 0 ? text.length() : span[1], span[2]});
        }
        result.spans = closed;
        return result;
    }
}
