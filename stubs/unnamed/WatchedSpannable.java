// Stand-in for emoji2's SpannableBuilder/UnprecomputeTextOnModificationSpannable (renamed): a Spannable whose spans are set on the wrapped text.
package unnamed;

import android.text.Spannable;

public final class WatchedSpannable {
    public final Spannable text;

    public WatchedSpannable(Spannable text) {
        this.text = text;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        text.setSpan(span, start, end, flags);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
