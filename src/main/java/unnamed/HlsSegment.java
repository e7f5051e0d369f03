package unnamed;

/** One media segment of an HLS playlist: its resolved URI, the AES-128 key in force, its sequence number. */
public final class HlsSegment {
    public final String uri;
    public final DataHolder key;
    public final long sequence;

    public HlsSegment(String uri, DataHolder key, long sequence) {
        this.uri = uri;
        this.key = key;
        this.sequence = sequence;
    }
}
