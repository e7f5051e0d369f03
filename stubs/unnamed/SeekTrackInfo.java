// Stand-in for a renamed media3 holder built as (kind, flag); only its construction is used so far.
package unnamed;

public final class SeekTrackInfo {
    public final byte kind;
    public final boolean flag;

    public SeekTrackInfo(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /** As media3's SubtitleParser.Factory: whether a parser exists for the format's MIME type. */
    public boolean supportsFormat(Format format) {
        return cueTypeFor(format) != 0;
    }

    /** The cue replacement behaviour of the format's parser: 1 merge (text cues), 2 replace (whole-screen cues), 0 none. */
    public int cueTypeFor(Format format) {
        String mime = format.sampleMimeType == null ? "" : format.sampleMimeType;
        switch (mime) {
            case "text/vtt":
            case "application/x-subrip":
            case "text/x-ssa":
            case "application/x-mp4-vtt":
                return 1;
            case "application/ttml+xml":
            case "application/x-quicktime-tx3g":
            case "application/pgs":
            case "application/dvbsubs":
                return 2;
            default:
                return 0;
        }
    }
}
