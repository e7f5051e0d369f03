// Stand-in for media3's Id3Decoder (renamed): reads an ID3v2.2-2.4 tag's frames (id and bytes), keeping those the predicate accepts (all when it is null).
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class Id3Parser {
    private final PeekerFactory predicate;

    public Id3Parser(PeekerFactory predicate) {
        this.predicate = predicate;
    }

    /** The tag's frames, or null when the header isn't an ID3 one. */
    public TagMetadata decode(byte[] tag, int length) {
        if (length < 10 || tag[0] != 'I' || tag[1] != 'D' || tag[2] != '3') {
            return null;
        }
        int major = tag[3] & 0xFF;
        int idLength = major == 2 ? 3 : 4;
        int headerLength = major == 2 ? 6 : 10;
        ArrayList<Object[]> frames = new ArrayList<>();
        int at = 10;
        while (at + headerLength <= length) {
            if (tag[at] == 0) {
                break;
            }
            int size = 0;
            for (int i = idLength; i < idLength + (major == 2 ? 3 : 4); i++) {
                int b = tag[at + i] & 0xFF;
                size = major == 4 ? size << 7 | (b & 0x7F) : size << 8 | b;
            }
            int start = at + headerLength;
            if (size < 0 || start + size > length) {
                break;
            }
            String id = new String(tag, at, idLength, java.nio.charset.StandardCharsets.ISO_8859_1);
            int id3 = idLength == 4 ? tag[at + 3] : 0;
            if (predicate == null || predicate.evaluate(major, tag[at], tag[at + 1], tag[at + 2], id3)) {
                frames.add(new Object[] {id, Arrays.copyOfRange(tag, start, start + size)});
            }
            at = start + size;
        }
        return new TagMetadata(frames);
    }
}
