/*
 * Extracts elementary streams from an MPEG program stream, advancing one step per read call. read
 * first runs a duration pass through PsDurationReader, finding the last and then the first SCR,
 * and may ask the caller to reposition. Afterwards it sends a seek map once, lets a
 * BinarySearchSeeker handle any pending seek, and otherwise handles one pack header, system header
 * or PES packet per call. PES payloads go to per-stream-id readers in payloadReaders, which share
 * one TimestampAdjuster. init must come before read, and seek resets timestamp and reader state.
 */
package unnamed;

import android.util.SparseArray;

import java.io.IOException;

public final class PsExtractor implements Extractor {

    public boolean hasAudioTrack;
    /**
     * Stream position at which the most recent audio or video reader was created; it bounds how
     * long track discovery lasts.
     */
    public long lastTrackPosition;
    public boolean trackDiscoveryDone;
    public final SparseArray payloadReaders;
    /**
     * Scratch buffer reused for start codes, header bytes and whole PES packets.
     */
    public final Event packetBuffer;
    public final PsDurationReader durationReader;
    public ExtractorOutput extractorOutput;
    public boolean hasVideoTrack;
    public final TimestampAdjuster timestampAdjuster;
    public BinarySearchSeeker seeker;
    /**
     * Set the first time read gets past the duration phase, so the seek map is output only once.
     */
    public boolean seekMapSent;

    public PsExtractor() {
        TimestampAdjuster adjuster = new TimestampAdjuster(0L);
        this.timestampAdjuster = adjuster;
        this.packetBuffer = new Event(4096);
        this.payloadReaders = new SparseArray();
        this.durationReader = new PsDurationReader((byte) 0);
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder positionHolder) throws IOException {
        PsDurationReader durationReader = this.durationReader;
        TimestampAdjuster durationAdjuster = durationReader.timestampAdjuster;
        // Throws NullPointerException if init has not supplied an output yet.
        this.extractorOutput.getClass();
        long inputLength = ((ByteReader) input).length;
        // Sentinel meaning no SCR was found; both searches leave it unchanged when they see no
        // valid pack header.
        long scrValue = -9223372036854775807L;
        // The duration phase needs a known length (-1 means unknown) and runs until
        // finishReadDuration marks it done.
        if (inputLength != -1L && !durationReader.durationReadFinished) {
            Event scanBuffer = durationReader.packetBuffer;
            if (!durationReader.lastScrReadDone) {
                ByteReader byteReader = (ByteReader) input;
                long length = byteReader.length;
                // Scans the final min(20000, length) bytes; for a 5000-byte input that is all 5000
                // bytes, starting at position 0.
                int bytesToSearch = (int) Math.min(20000L, length);
                long searchStartPosition = length - bytesToSearch;
                // Asks the caller to seek to the scan start; the next call then finds the reader
                // there.
                if (byteReader.position != searchStartPosition) {
                    positionHolder.position = searchStartPosition;
                    return 1;
                }
                scanBuffer.reset(bytesToSearch);
                byteReader.peekBufferPosition = 0;
                byteReader.peekFully(scanBuffer.data, 0, bytesToSearch, false);
                int searchStart = scanBuffer.position;
                // Search backwards for the last pack header that carries a valid SCR.
                for (int searchPosition = scanBuffer.limit - 4; searchPosition >= searchStart; searchPosition--) {
                    if (PsDurationReader.peekIntAtPosition(scanBuffer.data, searchPosition) == 442) {
                        // Moves just past the start code so the SCR fields can be read.
                        scanBuffer.setPosition(searchPosition + 4);
                        long scr = PsDurationReader.readScrValueFromPack(scanBuffer);
                        if (scr != -9223372036854775807L) {
                            scrValue = scr;
                            break;
                        }
                    }
                }
                durationReader.lastScrValue = scrValue;
                durationReader.lastScrReadDone = true;
                // Returns 0 so that the first-SCR search happens on a later call.
                return 0;
            }

            // Without a last SCR no duration can be computed, so the pass ends without setting
            // durationUs.
            if (durationReader.lastScrValue == -9223372036854775807L) {
                durationReader.finishReadDuration((ByteReader) input);
                return 0;
            }

            if (!durationReader.firstScrReadDone) {
                ByteReader byteReader = (ByteReader) input;
                int bytesToSearch = (int) Math.min(20000L, byteReader.length);
                // The forward search needs the reader to be at position 0.
                if (byteReader.position != 0L) {
                    positionHolder.position = 0L;
                    return 1;
                }
                scanBuffer.reset(bytesToSearch);
                byteReader.peekBufferPosition = 0;
                byteReader.peekFully(scanBuffer.data, 0, bytesToSearch, false);
                int searchPosition = scanBuffer.position;
                int searchEnd = scanBuffer.limit;
                // Search forwards for the first pack header that carries a valid SCR.
                for (; searchPosition < searchEnd - 3; searchPosition++) {
                    if (PsDurationReader.peekIntAtPosition(scanBuffer.data, searchPosition) == 442) {
                        scanBuffer.setPosition(searchPosition + 4);
                        long scr = PsDurationReader.readScrValueFromPack(scanBuffer);
                        if (scr != -9223372036854775807L) {
                            scrValue = scr;
                            break;
                        }
                    }
                }
                durationReader.firstScrValue = scrValue;
                durationReader.firstScrReadDone = true;
                return 0;
            }

            long firstScrValue = durationReader.firstScrValue;
            if (firstScrValue == -9223372036854775807L) {
                durationReader.finishReadDuration((ByteReader) input);
                return 0;
            }

            // Both SCRs pass through the duration reader's own adjuster, the first before the
            // last, and their difference becomes durationUs.
            long firstScrPositionUs = durationAdjuster.adjustTsTimestamp(firstScrValue);
            durationReader.durationUs = durationAdjuster.adjustLaterTsTimestamp(durationReader.lastScrValue) - firstScrPositionUs;
            durationReader.finishReadDuration((ByteReader) input);
            return 0;
        }

        // Runs once, either right after the duration phase or on the first call when the length is
        // unknown.
        if (!this.seekMapSent) {
            this.seekMapSent = true;
            long durationUs = durationReader.durationUs;
            // A known duration gives a binary-search seek map over positions 0 to inputLength;
            // otherwise an unseekable map carries the unset duration.
            if (durationUs != -9223372036854775807L) {
                SeekTrackInfo trackInfo = new SeekTrackInfo((byte) 7, false);
                SeekParams seekParams = new SeekParams();
                seekParams.timestampAdjuster = durationAdjuster;
                seekParams.packetBuffer = new Event();
                BinarySearchSeeker newSeeker = this.seeker = new BinarySearchSeeker(trackInfo, seekParams, durationUs, durationUs + 1L, 0L, inputLength, 188L, 1000);
                this.extractorOutput.seekMap(newSeeker.seekMap);
            } else {
                this.extractorOutput.seekMap(new UnseekableSeekMap(durationUs));
            }
        }

        BinarySearchSeeker currentSeeker = this.seeker;
        // While a seek is pending, the seeker consumes read calls and its return value is passed
        // through.
        if (currentSeeker != null && currentSeeker.pendingSeekOperation != null) {
            return currentSeeker.handlePendingSeek((ByteReader) input, positionHolder);
        }

        ByteReader byteReader = (ByteReader) input;
        byteReader.peekBufferPosition = 0;
        long peekBytesLeft;
        if (inputLength != -1L) {
            peekBytesLeft = inputLength - byteReader.getPeekPosition();
        } else {
            peekBytesLeft = -1L;
        }

        // Fewer than 4 remaining bytes cannot hold another start code, so the readers are flushed
        // and -1 ends extraction.
        if (peekBytesLeft != -1L && peekBytesLeft < 4L) {
            this.flushPayloadReaders();
            return -1;
        }

        Event buffer = this.packetBuffer;
        // A failed 4-byte peek also ends extraction after the readers are flushed.
        if (!byteReader.peekFully(buffer.data, 0, 4, true)) {
            this.flushPayloadReaders();
            return -1;
        }

        buffer.setPosition(0);
        int nextStartCode = buffer.readInt();
        // This start code ends the stream.
        if (nextStartCode == 441) {
            this.flushPayloadReaders();
            return -1;
        }

        // Pack header: the low three bits of byte 9 give a stuffing length, and 14 plus that many
        // bytes are skipped; byte 9 = 0xFA gives 14 + 2 = 16.
        if (nextStartCode == 442) {
            byteReader.peekFully(buffer.data, 0, 10, false);
            buffer.setPosition(9);
            byteReader.skipFully((buffer.readUnsignedByte() & 7) + 14, false);
            return 0;
        }

        // Skips this header by its 16-bit length field plus 6 bytes for the start code and the
        // length; a length of 12 skips 18 bytes.
        if (nextStartCode == 443) {
            byteReader.peekFully(buffer.data, 0, 2, false);
            buffer.setPosition(0);
            byteReader.skipFully(buffer.readUnsignedShort() + 6, false);
            return 0;
        }

        // A value whose upper three bytes are not the 0x000001 prefix is not a start code, so the
        // reader advances one byte and tries again to resync.
        if ((nextStartCode & ~0xff) >> 8 != 1) {
            byteReader.skipFully(1, false);
            return 0;
        }

        // The low byte of the start code is the stream id that keys payloadReaders.
        int streamId = nextStartCode & 0xff;
        SparseArray readers = this.payloadReaders;
        PayloadReaderSlot slot = (PayloadReaderSlot) readers.get(streamId);
        // Readers are created only during track discovery; after it ends, unknown stream ids are
        // skipped.
        if (!this.trackDiscoveryDone) {
            if (slot == null) {
                ElementaryStreamReader elementaryReader;
                // Stream id 189, and ids matching 0xC0 under mask 0xE0, get audio readers; ids
                // matching 0xE0 under mask 0xF0 get a video reader; all other ids get none.
                if (streamId == 189) {
                    elementaryReader = new AudioStreamReader("video/mp2p");
                    this.hasAudioTrack = true;
                    this.lastTrackPosition = byteReader.position;
                } else if ((nextStartCode & 0xe0) == 192) {
                    elementaryReader = new AudioStreamReaderAlt(null, 0, "video/mp2p");
                    this.hasAudioTrack = true;
                    this.lastTrackPosition = byteReader.position;
                } else if ((nextStartCode & 0xf0) == 224) {
                    elementaryReader = new VideoStreamReader(null, "video/mp2p");
                    this.hasVideoTrack = true;
                    this.lastTrackPosition = byteReader.position;
                } else {
                    elementaryReader = null;
                }
                if (elementaryReader != null) {
                    IdGenerator idGenerator = new IdGenerator(streamId, 256);
                    elementaryReader.createTracks(this.extractorOutput, idGenerator);
                    slot = new PayloadReaderSlot(elementaryReader, this.timestampAdjuster);
                    readers.put(streamId, slot);
                }
            }

            // Discovery ends 8192 bytes past the last new track once both audio and video have
            // been seen, and otherwise after 1048576 bytes; video found at 2000 and audio at 5000
            // stops it past 13192.
            long maxSearchPosition = this.hasAudioTrack && this.hasVideoTrack ? this.lastTrackPosition + 8192L : 1048576L;
            if (byteReader.position > maxSearchPosition) {
                this.trackDiscoveryDone = true;
                this.extractorOutput.endTracks();
            }
        }

        byteReader.peekFully(buffer.data, 0, 2, false);
        buffer.setPosition(0);
        // Length of the whole PES packet: the 16-bit length field plus 6 bytes for the start code
        // and the length.
        int payloadLength = buffer.readUnsignedShort() + 6;
        // Packets for streams without a reader are skipped in one step.
        if (slot == null) {
            byteReader.skipFully(payloadLength, false);
            return 0;
        }

        buffer.reset(payloadLength);
        byteReader.readFully(buffer.data, 0, payloadLength, false);
        // Skips the 6 bytes of start code and length to reach the PES header flags.
        buffer.setPosition(6);
        ElementaryStreamReader payloadReader = slot.payloadReader;
        ParsableBitArray pesScratch = slot.pesScratch;
        buffer.readBytes(0, 3, pesScratch.data);
        pesScratch.setPosition(0);
        // Skips the first flags byte, takes the PTS and DTS flags from the second, and reads the
        // header-data length from the third.
        pesScratch.skipBits(8);
        slot.ptsFlag = pesScratch.readBit();
        slot.dtsFlag = pesScratch.readBit();
        pesScratch.skipBits(6);
        // Copies the optional header fields, which hold the timestamps, into the scratch array.
        buffer.readBytes(0, pesScratch.readBits(8), pesScratch.data);
        pesScratch.setPosition(0);
        TimestampAdjuster slotAdjuster = slot.timestampAdjuster;
        long timeUs;
        if (slot.ptsFlag) {
            pesScratch.skipBits(4);
            // The 33-bit PTS is stored as pieces of 3, 15 and 15 bits separated by marker bits,
            // hence the shifts by 30 and 15.
            long ptsHigh = (long) pesScratch.readBits(3) << 30;
            pesScratch.skipBits(1);
            long ptsMiddle = ptsHigh | pesScratch.readBits(15) << 15;
            pesScratch.skipBits(1);
            long pts = ptsMiddle | pesScratch.readBits(15);
            pesScratch.skipBits(1);
            // The DTS is passed to the adjuster only while seenFirstDts is unset, which seek
            // clears again; its returned value is unused.
            if (!slot.seenFirstDts && slot.dtsFlag) {
                pesScratch.skipBits(4);
                long dtsHigh = (long) pesScratch.readBits(3) << 30;
                pesScratch.skipBits(1);
                long dtsMiddle = dtsHigh | pesScratch.readBits(15) << 15;
                pesScratch.skipBits(1);
                long dts = dtsMiddle | pesScratch.readBits(15);
                pesScratch.skipBits(1);
                slotAdjuster.adjustTsTimestamp(dts);
                slot.seenFirstDts = true;
            }
            timeUs = slotAdjuster.adjustTsTimestamp(pts);
        } else {
            // Packets without a PTS are passed on with time 0.
            timeUs = 0L;
        }

        payloadReader.packetStarted(4, timeUs);
        payloadReader.consume(buffer);
        payloadReader.packetFinished();
        // Restores the limit to the whole array so the next peeks can use the full buffer.
        buffer.setLimit(buffer.data.length);
        return 0;
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        // Accepts input that starts with a pack header whose marker bits are set and that
        // continues, after its stuffing bytes, with another start-code prefix.
        byte[] header = new byte[14];
        ((ByteReader) input).peekFully(header, 0, 14, false);
        // Checks the pack start code and the fixed marker bits in bytes 4, 6, 8, 9 and 12.
        if (442 != (((header[0] & 255) << 24) | ((header[1] & 255) << 16) | ((header[2] & 255) << 8) | header[3] & 255) || (header[4] & 196) != 68 || (header[6] & 4) != 4 || (header[8] & 4) != 4 || (header[9] & 1) != 1 || (header[12] & 3) != 3) {
            return false;
        }

        ((ByteReader) input).advancePeekPosition(header[13] & 7, false);
        ((ByteReader) input).peekFully(header, 0, 3, false);
        // After skipping the stuffing bytes counted by the low three bits of byte 13, the next
        // three bytes must be the 0x000001 prefix.
        return 1 == (((header[0] & 255) << 16) | ((header[1] & 255) << 8) | header[2] & 255);
    }

    @Override
    public final void seek(long position, long timeUs) {
        SparseArray readers = this.payloadReaders;
        TimestampAdjuster adjuster = this.timestampAdjuster;
        long timestampOffsetUs;
        // Reads the offset under the adjuster's lock.
        synchronized (adjuster) {
            timestampOffsetUs = adjuster.timestampOffsetUs;
        }

        // Resets when the adjuster has no offset yet, or when its first sample timestamp is set,
        // non-zero and different from the target; a first sample time of 0 keeps the adjuster.
        boolean resetAdjuster = timestampOffsetUs == -9223372036854775807L;
        if (!resetAdjuster) {
            long firstSampleTimestampUs = adjuster.getFirstSampleTimestampUs();
            resetAdjuster = firstSampleTimestampUs != -9223372036854775807L && firstSampleTimestampUs != 0L && firstSampleTimestampUs != timeUs;
        }

        if (resetAdjuster) {
            adjuster.reset(timeUs);
        }

        BinarySearchSeeker currentSeeker = this.seeker;
        if (currentSeeker != null) {
            currentSeeker.setSeekTargetUs(timeUs);
        }

        // After repositioning, each slot must see a fresh DTS, and each reader is reset.
        for (int i = 0; i < readers.size(); ++i) {
            PayloadReaderSlot slot = (PayloadReaderSlot) readers.valueAt(i);
            slot.seenFirstDts = false;
            slot.payloadReader.seek();
        }
    }

    @Override
    public final void init(ExtractorOutput output) {
        // Must be called before read, which dereferences this output.
        this.extractorOutput = output;
    }

    /**
     * Lets each reader emit the data it still holds; it is called before read returns -1.
     */
    public final void flushPayloadReaders() {
        int i;
        for (i = 0; i < this.payloadReaders.size(); ++i) {
            ((PayloadReaderSlot) this.payloadReaders.valueAt(i)).payloadReader.flush();
        }
    }

    @Override
    public final void release() {
    }
}
