// Stand-in for media3's MpegAudioReader (renamed): finds an MPEG audio frame header and reads its layer and channel mode.
package unnamed;

public final class AudioStreamReaderAlt extends ElementaryStreamReader {
    public final String language;

    /**
     * roleFlags is ignored here; media3 sets it on the format.
     */
    public AudioStreamReaderAlt(String language, int roleFlags, String containerMimeType) {
        super(1, containerMimeType);
        this.language = language;
    }

    @Override
    protected TrackFormat findFormat(byte[] data) {
        for (int i = 0; i + 4 <= data.length; i++) {
            int header = (data[i] & 0xFF) << 24 | (data[i + 1] & 0xFF) << 16 | (data[i + 2] & 0xFF) << 8 | data[i + 3] & 0xFF;
            int version = header >>> 19 & 3;
            int layer = header >>> 17 & 3;
            int bitrateIndex = header >>> 12 & 15;
            int sampleRateIndex = header >>> 10 & 3;
            if ((header & 0xFFE00000) != 0xFFE00000 || version == 1 || layer == 0 || bitrateIndex == 0 || bitrateIndex == 15 || sampleRateIndex == 3) {
                continue;
            }
            // Sample rate is passed as -1, not read from the header as media3 does.
            TrackFormat format = format(layer == 1 ? "audio/mpeg" : layer == 2 ? "audio/mpeg-L2" : "audio/mpeg-L1", (header >>> 6 & 3) == 3 ? 1 : 2, -1, -1);
            format.d = language;
            return format;
        }
        return null;
    }
}
