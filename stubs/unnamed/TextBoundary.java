// Stand-in for Compose foundation's selection BoundaryFunction (renamed): kind 0 word, kind 1 paragraph; a range packed start<<32|end.
package unnamed;

import java.text.BreakIterator;

public final class TextBoundary {
    public final byte kind;

    public TextBoundary(byte kind) {
        this.kind = kind;
    }

    /**
     * Works on the plain string with java.text.BreakIterator, whereas Compose's BoundaryFunction
     * gets the boundary from a TextLayoutResult.
     */
    public long range(String text, int offset) {
        int start, end;
        if (kind == 0) {
            BreakIterator it = BreakIterator.getWordInstance();
            it.setText(text);
            int o = Math.max(0, Math.min(offset, text.length()));
            start = it.isBoundary(o) && o < text.length() ? o : Math.max(0, it.preceding(o));
            end = o >= text.length() ? text.length() : it.following(o);
        } else {
            start = offset <= 0 ? 0 : text.lastIndexOf('\n', offset - 1) + 1;
            end = text.indexOf('\n', offset);
            if (end < 0) end = text.length();
        }
        return ((long) start << 32) | (end & 0xffffffffL);
    }
}
