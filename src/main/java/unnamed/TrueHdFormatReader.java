/*
 * Groups synced audio samples into chunks of up to 16 before queuing them. sniffHeader must detect
 * a sync header first; until then appendSample records nothing. Start time, start position and
 * accumulated size carry over between calls until flushChunk passes them to queueChunk and resets
 * the count.
 */
package unnamed;

import java.io.IOException;

public final class TrueHdFormatReader {
    public long startTime;
    public int lastSampleEnd;
    public final byte[] header = new byte[10];
    public int startSample;
    public int sampleSize;
    public boolean isSynced;
    public int chunkCount;

    public TrueHdFormatReader() {
    }

    public final void flushChunk(TrackOutput queue, CryptoData stats) {
        if (this.chunkCount > 0) {
            queue.queueChunk(
                    this.startTime,
                    this.startSample,
                    this.sampleSize,
                    this.lastSampleEnd,
                    stats
            );
            this.chunkCount = 0;
        }
    }

    public final void appendSample(
            TrackOutput queue,
            long relativeTimeUs,
            int sampleSize,
            int bytesRead,
            int bytesDecoded,
            CryptoData stats
    ) {
        // Requires that the previous sample's end not exceed bytesRead plus bytesDecoded;
        // otherwise check fails with this message.
        IntHelper.check(
                "" + "TrueHD chunk samples must be contiguous in the sample queue.",
                this.lastSampleEnd <= bytesRead + bytesDecoded
        );

        if (this.isSynced) {
            int i = this.chunkCount;
            this.chunkCount = i + 1;
            // The first sample of a chunk fixes its start time and position and clears the size
            // left over from the previous chunk.
            if (i == 0) {
                this.startTime = relativeTimeUs;
                this.startSample = sampleSize;
                this.sampleSize = 0;
            }

            this.sampleSize += bytesRead;
            this.lastSampleEnd = bytesDecoded;
            // The 16th sample flushes immediately, so no chunk holds more than 16 samples; a
            // partial chunk waits for an explicit flushChunk.
            if (this.chunkCount >= 16) {
                this.flushChunk(queue, stats);
            }
        }
    }

    public final void sniffHeader(ExtractorInput input) throws IOException {
        if (!this.isSynced) {
            byte[] buf = this.header;
            input.read(0, 10, buf);
            input.resetPeek();
            // Bytes 4 to 6 must match fixed values. Masking byte 7 with 254 accepts both 186 and
            // 187, and 187 moves the rate nibble from byte 8 to byte 9.
            boolean isSyncword = buf[4] == -8 && buf[5] == 114 && buf[6] == 111;
            int headerSize = 0;
            if (isSyncword && (buf[7] & 254) == 186) {
                int rateByteOffset = (buf[7] & 255) == 187 ? 1 : 0;
                int sampleRateIndex = (buf[rateByteOffset != 0 ? 9 : 8] >> 4) & 7;
                // The index is 0 to 7, so headerSize ranges from 40 to 5120 and is never zero on a
                // match; for example, index 2 gives 160. isSynced is therefore set exactly when
                // the pattern matches.
                headerSize = 40 << sampleRateIndex;
            }

            if (headerSize != 0) {
                this.isSynced = true;
            }
        }
    }
}
