// Stand-in for media3's AudioOutputProvider.OutputConfig (renamed): the format an audio output was opened with.
package unnamed;

public final class AudioConfig {
    public final int encoding;
    public final int channelMask;
    /** Extra output delay of the device, in microseconds. */
    public final long deviceDelayUs;
    /** True when writes carry a presentation time (tunneling). */
    public final boolean hasWriteTimestamp;

    public AudioConfig(int encoding, int channelMask, long deviceDelayUs, boolean hasWriteTimestamp) {
        this.encoding = encoding;
        this.channelMask = channelMask;
        this.deviceDelayUs = deviceDelayUs;
        this.hasWriteTimestamp = hasWriteTimestamp;
    }
}
