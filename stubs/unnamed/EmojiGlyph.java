// Stand-in for emoji2's TypefaceEmojiRasterizer (renamed): one emoji of the font, with its flags.
package unnamed;

public final class EmojiGlyph {
    public final int flags;

    public EmojiGlyph(int flags) {
        this.flags = flags;
    }
}
