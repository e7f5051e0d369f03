package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Builds the bytes of a .torrent file: a bencoded dictionary with "announce" (the first tracker),
 * "announce-list" (one tier per tracker, in the given order), "info" (the raw info section, copied
 * as it is so the info hash stays the same) and "url-list" (web seeds). Keys are written in
 * bencode's sorted order; empty lists are left out.
 */
public final class ScopesKt {
    private ScopesKt() {
    }

    public static byte[] concatToByteArray(List trackers, List seeds, byte[] info) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(info.length + 256);
        out.write('d');
        if (!trackers.isEmpty()) {
            writeString(out, "announce");
            writeString(out, (String) trackers.get(0));
            writeString(out, "announce-list");
            out.write('l');
            for (Object tracker : trackers) {
                out.write('l');
                writeString(out, (String) tracker);
                out.write('e');
            }
            out.write('e');
        }
        writeString(out, "info");
        out.write(info, 0, info.length);
        if (!seeds.isEmpty()) {
            writeString(out, "url-list");
            out.write('l');
            for (Object seed : seeds) {
                writeString(out, (String) seed);
            }
            out.write('e');
        }
        out.write('e');
        return out.toByteArray();
    }

    private static void writeString(ByteArrayOutputStream out, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        byte[] length = (bytes.length + ":").getBytes(StandardCharsets.US_ASCII);
        out.write(length, 0, length.length);
        out.write(bytes, 0, bytes.length);
    }
}
