// Stand-in for emoji2's EmojiProcessor.EmojiProcessCallback (renamed).
package unnamed;

public interface EmojiSpanCallback {
    Object getResult();

    boolean handleEmoji(CharSequence sequence, int start, int end, EmojiGlyph glyph);
}
