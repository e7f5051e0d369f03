// Stand-in for emoji2's EmojiCompat.SpanFactory (renamed).
package unnamed;

public final class GlyphSpanFactory {
}
