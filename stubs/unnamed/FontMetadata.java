// Stand-in for emoji2's flatbuffer MetadataList (a flatbuffers Table, renamed): where the emoji metadata root table sits in the font's buffer.
package unnamed;

import java.nio.ByteBuffer;

public final class FontMetadata {
    /** Table.bb: the buffer, little-endian. */
    public ByteBuffer buffer;
    /** Table.bb_pos: the position of the root table. */
    public int offset;
    /** Table.vtable_start. */
    public int tableOffset;
    /** Table.vtable_size. */
    public int count;
}
