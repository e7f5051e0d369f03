// Stand-in for media3's MimeTypes.getTrackType (renamed holder): C.TRACK_TYPE_* of a MIME type (1 audio, 2 video, 3 text, 5 image, 4 metadata, -1 unknown).
package unnamed;

public final class MimeTypeHelper {
    public static int trackTypeOf(String mimeType) {
        if (mimeType == null) {
            return -1;
        }
        if (mimeType.startsWith("audio/")) {
            return 1;
        }
        if (mimeType.startsWith("video/")) {
            return 2;
        }
        // Media3 also counts PGS, VobSub, DVB and other subtitle types as text; here they fall
        // through to -1.
        if (mimeType.startsWith("text/") || mimeType.equals("application/x-subrip") || mimeType.equals("application/ttml+xml")
                || mimeType.equals("application/x-media3-cues") || mimeType.equals("application/cea-608") || mimeType.equals("application/cea-708")) {
            return 3;
        }
        if (mimeType.startsWith("image/")) {
            return 5;
        }
        if (mimeType.equals("application/id3") || mimeType.equals("application/x-emsg") || mimeType.equals("application/x-scte35")) {
            return 4;
        }
        return -1;
    }
}
