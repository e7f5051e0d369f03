// Stand-in for media3's ElementaryStreamReader (renamed): reads one elementary stream's PES payloads; here until the first header that gives the track's format (nothing is decoded).
package unnamed;

import java.util.Arrays;

public abstract class ElementaryStreamReader {
    private final int trackType;
    public final String containerMimeType;
    private TrackOutput output;
    private byte[] pending = new byte[0];
    private boolean formatFound;

    protected ElementaryStreamReader(int trackType, String containerMimeType) {
        this.trackType = trackType;
        this.containerMimeType = containerMimeType;
    }

    public void createTracks(ExtractorOutput extractorOutput, IdGenerator idGenerator) {
        idGenerator.generateNewId();
        output = extractorOutput.track(idGenerator.currentId, trackType);
    }

    public void packetStarted(int flags, long timeUs) {
    }

    /** Looks for the format's header in the bytes seen so far (at most 64 KiB). */
    public void consume(Event data) {
        if (formatFound || pending.length > 65536) return;
        int start = pending.length;
        pending = Arrays.copyOf(pending, start + data.limit - data.position);
        data.readBytes(start, data.limit - data.position, pending);
        TrackFormat format = findFormat(pending);
        if (format != null) {
            formatFound = true;
            output.format(format);
        }
    }

    public void packetFinished() {
    }

    public void seek() {
    }

    public void flush() {
    }

    /** The format read from the first complete header in data, or null. */
    protected abstract TrackFormat findFormat(byte[] data);

    static TrackFormat format(String mimeType, int channels, int width, int height) {
        TrackFormat format = new TrackFormat();
        format.p = mimeType;
        format.J = channels;
        format.w = width;
        format.x = height;
        return format;
    }
}
