/*
 * Changes the speed, then the rate, of interleaved audio frames held in a StretchBuffer. When
 * inRate/outRate is away from 1, process finds a pitch period in the input and overlap-adds
 * periods to shorten or lengthen the sound into the output buffer; otherwise it copies input
 * straight to output. When frameRatio times outRate is not 1, the frames just produced move to the
 * pitch buffer and are interpolated back into output. Rounding remainders and resampling phase
 * persist in fields between calls.
 */
package unnamed;

public final class PitchStretcher {

    public final int maxInput;
    public final int channels;
    public final float inRate;
    public final float outRate;
    public final float frameRatio;
    public final int minFrames;
    public final int maxFrames;
    public final int fillThreshold;
    public final StretchBuffer buffer;
    public double fraction;
    public int lastChunk;
    public int pendingSkip;
    public int inputFilled;
    public int outputFilled;
    public int stretchedFilled;
    public int searchPhase;
    public int searchCount;

    public PitchStretcher(int rate, int channels, float inRate, float outRate, int cwndMs, boolean preferWindowed) {
        this.maxInput = rate;
        this.channels = channels;
        this.inRate = inRate;
        this.outRate = outRate;
        // Scaled by outRate in process, and a product of exactly 1.0 skips resampling.
        this.frameRatio = (float) rate / cwndMs;
        // Period search bounds in frames: at rate 44100, minFrames is 110 and maxFrames 678, so
        // fillThreshold is 1356, room for two of the longest periods.
        this.minFrames = rate / 400;
        this.maxFrames = rate / 65;
        this.fillThreshold = this.maxFrames << 1;
        this.buffer = preferWindowed ? new WindowedStretchBuffer(this) : new PlainStretchBuffer(this);
    }

    /**
     * Positions count frames, so array offsets and the copy length are scaled by the channel
     * count.
     */
    public final void appendFrames(int srcFrameStart, int frameCount) {
        StretchBuffer buf = this.buffer;
        buf.ensureOutputCapacity(frameCount);
        Object src = buf.inputBuffer();
        int nch = this.channels;
        System.arraycopy(src, srcFrameStart * nch, buf.outputBuffer(), this.outputFilled * nch, nch * frameCount);
        this.outputFilled += frameCount;
    }

    public final void process() {
        int lastOutputFilled = this.outputFilled;
        float inRate = this.inRate;
        float outRate = this.outRate;
        double pitchFactor = inRate / outRate;
        float frameRatio = this.frameRatio * outRate;
        int useSpeedup = this.maxInput;
        StretchBuffer buf = this.buffer;
        int nch = this.channels;
        // Only a factor outside a small band around 1.0 is stretched, and nearer values pass
        // through unchanged.
        if (pitchFactor > 1.00001001358032227999999f || pitchFactor < 0.999989986419677735f) {
            if (this.inputFilled >= this.fillThreshold) {
                int consumed = 0;
                do {
                    int remaining = this.pendingSkip;
                    // Frames owed by an earlier step are copied straight through, at most
                    // fillThreshold per pass.
                    if (remaining > 0) {
                        int copyLen = Math.min(this.fillThreshold, remaining);
                        appendFrames(consumed, copyLen);
                        this.pendingSkip -= copyLen;
                        consumed += copyLen;
                    } else {
                        int speedup = 1;
                        // Rates above 4000 search a downsampled signal first: at 44100, speedup is
                        // 11.
                        if (useSpeedup > 4000) {
                            speedup = useSpeedup / 4000;
                        }
                        int minChunk = this.minFrames;
                        int maxChunk = this.maxFrames;
                        int bestLen;
                        int samplePos;
                        int refinedMin;
                        // Mono at full resolution searches directly; otherwise a coarse search on
                        // downsampled data is refined within four downsampled steps either side.
                        if (nch == 1 && speedup == 1) {
                            bestLen = buf.findPeriod(consumed, minChunk, maxChunk);
                        } else {
                            buf.downsample(consumed, speedup);
                            int coarse = buf.findDownsampledPeriod(minChunk / speedup, maxChunk / speedup);
                            if (speedup != 1) {
                                // Example with speedup 11 and coarse 20: the refine range is 176
                                // to 264, then clamped to minFrames and maxFrames.
                                samplePos = (coarse * speedup) - (speedup << 2);
                                refinedMin = (coarse * speedup) + (speedup << 2);
                                if (samplePos < minChunk) {
                                    samplePos = minChunk;
                                }
                                if (refinedMin > maxChunk) {
                                    refinedMin = maxChunk;
                                }
                                if (nch == 1) {
                                    bestLen = buf.findPeriod(consumed, samplePos, refinedMin);
                                } else {
                                    buf.downsample(consumed, 1);
                                    bestLen = buf.findDownsampledPeriod(samplePos, refinedMin);
                                }
                            } else {
                                bestLen = coarse;
                            }
                        }
                        // The buffer may pick the previous period instead of the new one, and
                        // either way the new one is kept in lastChunk.
                        if (buf.usePreviousPeriod()) {
                            refinedMin = this.lastChunk;
                        } else {
                            refinedMin = bestLen;
                        }
                        buf.commitPeriod();
                        this.lastChunk = bestLen;
                        double fractionCursor = this.fraction;
                        // A factor above 1 shortens: two periods are blended into sizeShared
                        // frames. At 2 or more the blend length is period/(factor-1); below 2 one
                        // period is blended and pendingSkip copies more. Example factor 1.5,
                        // period 200: 200 blended and 200 copied, 400 out of 600 in.
                        if (pitchFactor > 1.0) {
                            int sizeShared;
                            if (pitchFactor >= 2.0) {
                                // fraction carries the rounding remainder, so 133.4 gives 133 now
                                // and adds 0.4 to the next step.
                                double exact = refinedMin / (pitchFactor - 1.0) + fractionCursor;
                                sizeShared = (int) Math.round(exact);
                                this.fraction = exact - sizeShared;
                            } else {
                                double exact = (2.0 - pitchFactor) * refinedMin / (pitchFactor - 1.0) + fractionCursor;
                                this.pendingSkip = (int) Math.round(exact);
                                this.fraction = exact - this.pendingSkip;
                                sizeShared = refinedMin;
                            }
                            buf.ensureOutputCapacity(sizeShared);
                            buf.overlapAdd(sizeShared, this.channels, this.outputFilled, consumed, consumed + refinedMin);
                            this.outputFilled += sizeShared;
                            consumed = refinedMin + sizeShared + consumed;
                        } else {
                            int sizeShared;
                            if (pitchFactor < 0.5) {
                                double exact = refinedMin * pitchFactor / (1.0 - pitchFactor) + fractionCursor;
                                sizeShared = (int) Math.round(exact);
                                this.fraction = exact - sizeShared;
                            } else {
                                double exact = (2.0 * pitchFactor - 1.0) * refinedMin / (1.0 - pitchFactor) + fractionCursor;
                                this.pendingSkip = (int) Math.round(exact);
                                this.fraction = exact - this.pendingSkip;
                                sizeShared = refinedMin;
                            }
                            int total = refinedMin + sizeShared;
                            buf.ensureOutputCapacity(total);
                            System.arraycopy(buf.inputBuffer(), consumed * nch, buf.outputBuffer(), this.outputFilled * nch, refinedMin * nch);
                            int secondDst = this.outputFilled + refinedMin;
                            buf.overlapAdd(sizeShared, this.channels, secondDst, refinedMin + consumed, consumed);
                            this.outputFilled += total;
                            consumed += sizeShared;
                        }
                    }
                } while (consumed + this.fillThreshold <= this.inputFilled);
                int leftover = this.inputFilled - consumed;
                Object src = buf.inputBuffer();
                // Unconsumed frames move to the start of input for the next call.
                System.arraycopy(src, consumed * nch, buf.inputBuffer(), 0, leftover * nch);
                this.inputFilled = leftover;
            }
        } else {
            appendFrames(0, this.inputFilled);
            this.inputFilled = 0;
        }
        // No resampling when the ratio is 1 or this call produced no new output.
        if (frameRatio == 1.0f || this.outputFilled == lastOutputFilled) {
            return;
        }
        // Output and input frame counts per cycle, halved while both are even: rate 44100 at ratio
        // 0.5 gives 88200 and 44100, reduced to 22050 and 11025.
        long targetLen = (long) (useSpeedup / frameRatio);
        long floor = useSpeedup;
        while (targetLen != 0 && floor != 0 && targetLen % 2 == 0 && floor % 2 == 0) {
            targetLen /= 2;
            floor /= 2;
        }
        int srcOffset = this.outputFilled - lastOutputFilled;
        buf.ensurePitchCapacity(srcOffset);
        Object src = buf.outputBuffer();
        Object dst = buf.pitchBuffer();
        System.arraycopy(src, lastOutputFilled * nch, dst, this.stretchedFilled * nch, srcOffset * nch);
        // New frames leave output for the pitch buffer, and output is refilled from there with
        // resampled frames.
        this.outputFilled = lastOutputFilled;
        this.stretchedFilled += srcOffset;
        int resampled = 0;
        // Stepping stops before the last stored frame, which stays for the next call.
        while (resampled < this.stretchedFilled - 1) {
            // Output frames are emitted until searchCount*floor reaches (searchPhase+1)*targetLen;
            // with floor 1 and targetLen 2, each input frame yields two.
            while ((this.searchPhase + 1) * targetLen > this.searchCount * floor) {
                buf.ensureOutputCapacity(1);
                buf.interpolateFrame(resampled, floor, targetLen);
                this.searchCount++;
                this.outputFilled++;
            }
            this.searchPhase++;
            // After floor input frames exactly targetLen outputs must exist, and both counters
            // restart.
            if (this.searchPhase == floor) {
                this.searchPhase = 0;
                IntHelper.checkState(this.searchCount == targetLen);
                this.searchCount = 0;
            }
            resampled++;
        }
        if (this.stretchedFilled - 1 == 0) {
            return;
        }
        int shared = this.stretchedFilled - 1;
        Object src3 = buf.pitchBuffer();
        System.arraycopy(src3, shared * nch, buf.pitchBuffer(), 0, (this.stretchedFilled - shared) * nch);
        this.stretchedFilled -= shared;
    }
}
