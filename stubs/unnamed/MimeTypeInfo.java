// Stand-in for media3's MimeTypes.getEncoding (renamed): the platform audio encoding of a MIME type, 0 (invalid) when it has none.
package unnamed;

import android.media.AudioFormat;

public final class MimeTypeInfo {
    private MimeTypeInfo() {
    }

    public static int encodingFor(String mimeType, String codecs) {
        switch (mimeType) {
            case "audio/mpeg":
                return AudioFormat.ENCODING_MP3;
            // codecs is ignored, so this is always AAC LC; media3 picks the profile from codecs,
            // invalid when it can't.
            case "audio/mp4a-latm":
                return AudioFormat.ENCODING_AAC_LC;
            case "audio/ac3":
                return AudioFormat.ENCODING_AC3;
            case "audio/eac3":
                return AudioFormat.ENCODING_E_AC3;
            case "audio/eac3-joc":
                return AudioFormat.ENCODING_E_AC3_JOC;
            case "audio/ac4":
                return AudioFormat.ENCODING_AC4;
            case "audio/vnd.dts":
                return AudioFormat.ENCODING_DTS;
            case "audio/vnd.dts.hd":
                return AudioFormat.ENCODING_DTS_HD;
            case "audio/true-hd":
                return AudioFormat.ENCODING_DOLBY_TRUEHD;
            case "audio/opus":
                return AudioFormat.ENCODING_OPUS;
            default:
                return AudioFormat.ENCODING_INVALID;
        }
    }
}
