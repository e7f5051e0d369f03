// Stand-in for Compose ui.text's MultiParagraph (renamed): a laid-out text, here an android.text.Layout.
package unnamed;

import android.text.Layout;

public final class TextLayout {
    public final Layout layout;
    public final float height;

    public TextLayout(Layout layout) {
        this.layout = layout;
        this.height = layout.getHeight();
    }

    /** getOffsetForPosition: position is an Offset (x in the high 32 bits, y in the low, as floats). */
    public int offsetForPosition(long position) {
        float x = Float.intBitsToFloat((int) (position >>> 32));
        float y = Float.intBitsToFloat((int) position);
        int line = layout.getLineForVertical((int) y);
        return layout.getOffsetForHorizontal(line, x);
    }
}
