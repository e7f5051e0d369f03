// Stand-in for media3's Metadata as an ID3 tag decodes to (renamed): its frames, each an id and its bytes.
package unnamed;

import java.util.List;

public final class TagMetadata {
    /** Each frame as {String id, byte[] data}. */
    public final List<Object[]> frames;

    public TagMetadata(List<Object[]> frames) {
        this.frames = frames;
    }
}
