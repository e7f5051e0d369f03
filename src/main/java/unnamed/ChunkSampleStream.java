/*
 * Serves one in-memory sample to a reader: first the format, then the sample bytes held by
 * SampleOwner once loading has finished, then end of stream. The state byte moves from 0 to 1 to 2
 * as readData hands out the format and then the sample, and skipData can jump it straight to 2.
 * Both reading and skipping first call sendFormatOnce, which posts one format event per instance
 * through the owner's dispatcher. Readiness comes straight from the owner's loadingFinished flag,
 * and a finished load with no sample data is treated as end of stream.
 */
package unnamed;

public final class ChunkSampleStream implements SampleSource {
    /** 0 = nothing sent, 1 = format sent, 2 = end of stream. */
    public byte state;
    /**
     * Guards sendFormatOnce so the format event is posted at most once per stream instance.
     */
    public boolean formatSent;
    public final SampleOwner owner;

    public ChunkSampleStream(SampleOwner owner) {
        this.owner = owner;
    }

    /**
     * Reads the owner's format, derives the track type from its MIME type and posts an EventTask
     * of kind 6 carrying that LoadData to the owner's events dispatcher; formatSent is set
     * afterwards, so later calls do nothing.
     */
    public final void sendFormatOnce() {
        SampleOwner owner = this.owner;
        Format format = owner.format;
        if (!formatSent) {
            LoadDispatcher upstream = owner.events;
            int trackType = MimeTypeHelper.trackTypeOf(format.mimeType);
            LoadData loadData = new LoadData(1, trackType, format, 0, null, Constants.toMillis(0L), -9223372036854775807L);
            upstream.post(new EventTask(upstream, loadData, (byte) 6));
            formatSent = true;
        }
    }

    @Override
    public final boolean isReady() {
        return owner.loadingFinished;
    }

    @Override
    public final void maybeThrowError() {
    }

    /**
     * Any positive position ends the stream and reports one skipped sample; a zero or negative
     * position, or a stream already at state 2, skips nothing. For example skipData(1000) at state
     * 1 returns 1, and a second call returns 0.
     */
    @Override
    public final int skipData(long positionUs) {
        sendFormatOnce();
        if (positionUs > 0L && state != 2) {
            state = 2;
            return 1;
        }
        return 0;
    }

    @Override
    public final int readData(VariantHolder holder, SampleBuffer buffer, int readFlags) {
        sendFormatOnce();
        SampleOwner owner = this.owner;
        boolean finished = owner.loadingFinished;
        // A finished load with no sample data goes straight to end of stream, so the copy below
        // never runs without data.
        if (finished && owner.sampleData == null) {
            state = 2;
        }
        byte s = state;
        if (s == 2) {
            buffer.setFlags(4);
            return -4;
        }
        // The sample path runs only when bit 2 of readFlags is clear and the format has already
        // been sent; otherwise the format is handed out below. Trace: the first call at state 0
        // returns -5 with the format, the second after loading copies sampleSize bytes, moves to
        // state 2 and returns -4, and the third returns -4 with flag 4.
        if ((readFlags & 2) == 0 && s != 0) {
            if (!finished) {
                // The format was sent but the sample has not loaded yet, so the caller gets -3 and
                // must call again later.
                return -3;
            }
            owner.sampleData.getClass();
            buffer.setFlags(1);
            buffer.timeUs = 0L;
            // With bit 4 of readFlags set, the sample flags and zero timestamp are reported but no
            // bytes are copied.
            if ((readFlags & 4) == 0) {
                buffer.ensureSpace(owner.sampleSize);
                buffer.data.put(owner.sampleData, 0, owner.sampleSize);
            }
            // With bit 1 set, state stays at 1, so the next call reads the same sample again.
            if ((readFlags & 1) == 0) {
                state = 2;
            }
            return -4;
        }

        // Format path: the owner's format goes into the holder's secondary slot and the stream is
        // marked as having sent its format.
        holder.secondary = owner.format;
        state = 1;
        return -5;
    }
}
