// Stand-in for media3's Format (renamed), the audio fields the offload check reads.
package unnamed;

public final class MediaFormatInfo {
    public int sampleRate = -1;
    public String sampleMimeType;
    public String codecs;
    public int channelMask = -1;
    public int channelCount = -1;
}
