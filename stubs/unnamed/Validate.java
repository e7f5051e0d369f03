// Stand-in for media3's MimeTypes.normalizeMimeType (renamed holder): a MIME type in lower case, with the common aliases mapped to their standard names.
package unnamed;

public final class Validate {
    public static String normalize(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        String lower = mimeType.toLowerCase(java.util.Locale.ROOT);
        switch (lower) {
            case "audio/x-flac":
                return "audio/flac";
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return lower;
        }
    }
}
