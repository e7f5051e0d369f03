/*
 * Walks two tables in step. Each advance() reads the next offset from sampleSizes, using 8 bytes
 * when useLargeOffsets is set and 4 bytes otherwise. When the offset index reaches nextChunkIndex,
 * advance() consumes one chunkTable entry, which updates chunkSampleCount and locates the start of
 * the next entry. The constructor has to run first, because it moves both tables to byte 12 and
 * reads the entry count of each.
 */
package unnamed;

/**
 * Cursor that walks a chunk table, reading each chunk's offset.
 */
public final class ChunkCursor {

    public final ParsableByteArray chunkTable;
    public final ParsableByteArray sampleSizes;
    public final boolean useLargeOffsets;
    public final int totalSampleCount;

    public int remainingChunks;
    public long sampleOffset;
    public int sampleIndex;
    public int chunkSampleCount;
    public int nextChunkIndex;

    public ChunkCursor(ParsableByteArray chunkTable, ParsableByteArray sampleSizes, boolean useLargeOffsets)
            throws ParserException {
        this.chunkTable = chunkTable;
        this.sampleSizes = sampleSizes;
        this.useLargeOffsets = useLargeOffsets;
        sampleSizes.setPosition(12);
        totalSampleCount = sampleSizes.readUnsignedIntToInt();
        chunkTable.setPosition(12);
        remainingChunks = chunkTable.readUnsignedIntToInt();
        n7.checkContainerInput("first_chunk must be 1", chunkTable.readInt() == 1);
        // Starting at -1 makes the first advance() use index 0, which matches the default
        // nextChunkIndex of 0, so the first chunk entry is read at once.
        sampleIndex = -1;
    }

    public boolean advance() {
        sampleIndex++;
        if (sampleIndex == totalSampleCount) {
            return false;
        }
        sampleOffset = useLargeOffsets
                ? sampleSizes.readUnsignedLongToLong()
                : sampleSizes.readUnsignedInt();
        if (sampleIndex == nextChunkIndex) {
            chunkSampleCount = chunkTable.readUnsignedIntToInt();
            chunkTable.skipBytes(4);
            remainingChunks--;
            // Entry starts are 1-based, hence the minus one; -1 after the last entry never matches
            // again. Example: entries starting at 1 and 3 are read at indexes 0 and 2.
            nextChunkIndex = remainingChunks > 0
                    ? chunkTable.readUnsignedIntToInt() - 1 : -1;
        }
        return true;
    }
}
