// Stand-in for media3's DecoderCounters (renamed): counts of a decoder's work.
package unnamed;

public final class DecoderStats {
    public int decoderInitCount;
    public int renderedOutputBufferCount;
    public int droppedBufferCount;
}
