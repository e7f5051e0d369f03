// Stand-in for media3's DecoderInputBuffer (renamed): a sample's flags (C.BUFFER_FLAG_*: 1 key frame, 4 end of stream), time and data.
package unnamed;

import java.nio.ByteBuffer;

public class SampleBuffer {
    public int flags;
    public long timeUs;
    public ByteBuffer data = ByteBuffer.allocate(0);

    public void setFlags(int flags) {
        this.flags = flags;
    }

    /** Room for length more bytes after the data's position. */
    public void ensureSpace(int length) {
        int needed = data.position() + length;
        if (data.capacity() < needed) {
            ByteBuffer larger = ByteBuffer.allocate(needed);
            data.flip();
            larger.put(data);
            data = larger;
        }
    }
}
