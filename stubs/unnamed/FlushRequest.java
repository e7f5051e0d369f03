// Stand-in for media3's AudioProcessor.StreamMetadata (renamed): what a flush is told about the stream that follows (its start position).
package unnamed;

public final class FlushRequest {
    public final long positionOffsetUs;

    public FlushRequest(long positionOffsetUs) {
        this.positionOffsetUs = positionOffsetUs;
    }
}
