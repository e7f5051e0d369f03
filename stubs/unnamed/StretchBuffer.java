// Stand-in for media3's Sonic sample buffers and the searches on them (renamed): a PitchStretcher's input, output and pitch buffers (interleaved frames), the pitch-period search (average magnitude difference), overlap-add and linear interpolation; PlainStretchBuffer holds 16-bit samples, WindowedStretchBuffer floats.
package unnamed;

public abstract class StretchBuffer {
    protected final PitchStretcher owner;
    private Object input;
    private Object output;
    private Object pitch;
    private float[] downsampled;
    private int period;
    private float minDiff;
    private float maxDiff;
    private int prevPeriod;
    private float prevMinDiff;

    protected StretchBuffer(PitchStretcher owner) {
        this.owner = owner;
        int frames = owner.fillThreshold;
        this.input = newArray(frames * owner.channels);
        this.output = newArray(frames * owner.channels);
        this.pitch = newArray(frames * owner.channels);
        this.downsampled = new float[frames];
    }

    protected abstract Object newArray(int length);

    protected abstract int length(Object array);

    protected abstract float get(Object array, int index);

    protected abstract void set(Object array, int index, float value);

    public Object inputBuffer() {
        return input;
    }

    public Object outputBuffer() {
        return output;
    }

    public Object pitchBuffer() {
        return pitch;
    }

    private Object grow(Object array, int frames) {
        int needed = frames * owner.channels;
        if (length(array) >= needed) {
            return array;
        }
        Object larger = newArray(Math.max(needed, length(array) * 3 / 2));
        System.arraycopy(array, 0, larger, 0, length(array));
        return larger;
    }

    /** Room in the output for frames more after the filled ones. */
    public void ensureOutputCapacity(int frames) {
        output = grow(output, owner.outputFilled + frames);
    }

    /** Room in the pitch buffer for frames more after the filled ones. */
    public void ensurePitchCapacity(int frames) {
        pitch = grow(pitch, owner.stretchedFilled + frames);
    }

    /** The period (in frames, minPeriod..maxPeriod) whose shift best matches the mono input at position. */
    public int findPeriod(int position, int minPeriod, int maxPeriod) {
        return search(input, position, minPeriod, maxPeriod);
    }

    /** Averages every skip frames (all channels) of the input from position into the downsampled buffer. */
    public void downsample(int position, int skip) {
        int channels = owner.channels;
        int samples = owner.fillThreshold / skip;
        if (downsampled.length < samples) {
            downsampled = new float[samples];
        }
        int perValue = skip * channels;
        for (int i = 0; i < samples; i++) {
            float sum = 0f;
            for (int j = 0; j < perValue; j++) {
                sum += get(input, position * channels + i * perValue + j);
            }
            downsampled[i] = sum / perValue;
        }
    }

    /** findPeriod on the downsampled buffer (from its start). */
    public int findDownsampledPeriod(int minPeriod, int maxPeriod) {
        int best = 0;
        float bestDiff = Float.MAX_VALUE;
        float worstDiff = 0f;
        for (int p = minPeriod; p <= maxPeriod; p++) {
            float diff = 0f;
            for (int i = 0; i < p; i++) {
                diff += Math.abs(downsampled[i] - downsampled[i + p]);
            }
            float perFrame = diff / p;
            if (perFrame < bestDiff) {
                bestDiff = perFrame;
                best = p;
            }
            worstDiff = Math.max(worstDiff, perFrame);
        }
        return record(best, bestDiff, worstDiff);
    }

    /** The average magnitude difference search on the first channel of samples from position. */
    private int search(Object samples, int position, int minPeriod, int maxPeriod) {
        int channels = owner.channels;
        int best = 0;
        float bestDiff = Float.MAX_VALUE;
        float worstDiff = 0f;
        for (int p = minPeriod; p <= maxPeriod; p++) {
            float diff = 0f;
            for (int i = 0; i < p; i++) {
                diff += Math.abs(get(samples, (position + i) * channels) - get(samples, (position + i + p) * channels));
            }
            float perFrame = diff / p;
            if (perFrame < bestDiff) {
                bestDiff = perFrame;
                best = p;
            }
            worstDiff = Math.max(worstDiff, perFrame);
        }
        return record(best, bestDiff, worstDiff);
    }

    private int record(int found, float min, float max) {
        this.period = found;
        this.minDiff = min;
        this.maxDiff = max;
        return found;
    }

    /** Whether the previous period fits better than the one just found (a much worse match now, in an uneven stretch). */
    public boolean usePreviousPeriod() {
        if (minDiff == 0f || prevPeriod == 0) {
            return false;
        }
        if (maxDiff > minDiff * 3f) {
            return false;
        }
        return minDiff * 2f > prevMinDiff * 3f;
    }

    /** The period just found becomes the previous one. */
    public void commitPeriod() {
        prevPeriod = period;
        prevMinDiff = minDiff;
    }

    /**
     * Writes frameCount frames to the output at outPosition, each the input ramped down from
     * rampDownPosition and up from rampUpPosition (frames).
     */
    public void overlapAdd(int frameCount, int channels, int outPosition, int rampDownPosition, int rampUpPosition) {
        for (int c = 0; c < channels; c++) {
            int o = outPosition * channels + c;
            int d = rampDownPosition * channels + c;
            int u = rampUpPosition * channels + c;
            for (int t = 0; t < frameCount; t++) {
                set(output, o, (get(input, d) * (frameCount - t) + get(input, u) * t) / frameCount);
                o += channels;
                d += channels;
                u += channels;
            }
        }
    }

    /**
     * Writes to the output (at its filled end) the frame between pitch frames position and
     * position + 1 where the resampler stands: old position searchPhase at rate oldRate, new
     * position searchCount at rate newRate.
     */
    public void interpolateFrame(int position, long oldRate, long newRate) {
        int channels = owner.channels;
        long at = owner.searchCount * oldRate;
        long left = owner.searchPhase * newRate;
        long right = (owner.searchPhase + 1) * newRate;
        float ratio = right - at;
        float width = right - left;
        for (int c = 0; c < channels; c++) {
            float a = get(pitch, position * channels + c);
            float b = get(pitch, (position + 1) * channels + c);
            set(output, owner.outputFilled * channels + c, (ratio * a + (width - ratio) * b) / width);
        }
    }
}
