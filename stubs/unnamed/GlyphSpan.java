// Stand-in for emoji2's TypefaceEmojiSpan (renamed): marks the text an emoji glyph replaces.
package unnamed;

public final class GlyphSpan {
    public final EmojiGlyph glyph;

    public GlyphSpan(EmojiGlyph glyph) {
        this.glyph = glyph;
    }
}
