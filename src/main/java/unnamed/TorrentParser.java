/*
 * Parses bencode by recursive descent over a byte array with one shared cursor, pos, which each
 * read moves past what it consumed. parse accepts input only when one dictionary consumes it to
 * its last byte. Any RuntimeException from malformed input (a bad number, an index past the end, a
 * non-string key) becomes null.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the bencoded content of a .torrent file without libtorrent. parse gives the top-level
 * dictionary (byte strings as String, numbers as Long) when the bytes are a well-formed dictionary
 * holding an "info" dictionary, and null otherwise.
 */
public final class TorrentParser {
    private final byte[] data;
    /**
     * Index of the next unread byte; readValue leaves it just past the value it returned.
     */
    private int pos;

    private TorrentParser(byte[] data) {
        this.data = data;
    }

    public static Map<String, Object> parse(byte[] data) {
        try {
            TorrentParser parser = new TorrentParser(data);
            Object value = parser.readValue(0);
            // Bytes left after the top value, such as a complete dictionary followed by junk,
            // reject the whole input.
            if (parser.pos != data.length || !(value instanceof Map)) {
                return null;
            }
            Map<String, Object> torrent = (Map<String, Object>) value;
            return torrent.get("info") instanceof Map ? torrent : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Object readValue(int depth) {
        // Caps nesting at depths 0 to 64, so deeply nested lists cannot exhaust the stack.
        if (depth > 64) {
            throw new IllegalArgumentException("nested too deeply");
        }
        byte b = data[pos];
        if (b == 'i') {
            int end = indexOf('e', ++pos);
            // Long.parseLong accepts a sign, so "i-3e" gives -3; an out-of-range or empty number
            // throws.
            long number = Long.parseLong(new String(data, pos, end - pos, StandardCharsets.US_ASCII));
            pos = end + 1;
            return number;
        }
        if (b == 'l') {
            pos++;
            List<Object> list = new ArrayList<>();
            // Input that ends before the closing 'e' throws ArrayIndexOutOfBoundsException, which
            // parse turns into null.
            while (data[pos] != 'e') {
                list.add(readValue(depth + 1));
            }
            pos++;
            return list;
        }
        if (b == 'd') {
            pos++;
            Map<String, Object> map = new LinkedHashMap<>();
            while (data[pos] != 'e') {
                Object key = readValue(depth + 1);
                if (!(key instanceof String)) {
                    throw new IllegalArgumentException("dictionary key is not a string");
                }
                // A repeated key keeps its last value; LinkedHashMap keeps the keys in file order.
                map.put((String) key, readValue(depth + 1));
            }
            pos++;
            return map;
        }
        int colon = indexOf(':', pos);
        // For "4:spam" read from 0: colon is 1, length 4, the text is "spam", and pos moves to 6.
        int length = Integer.parseInt(new String(data, pos, colon - pos, StandardCharsets.US_ASCII));
        if (length < 0 || colon + 1 + length > data.length) {
            throw new IllegalArgumentException("string runs past the end");
        }
        // ISO-8859-1 maps each byte to one char, so binary fields such as piece hashes keep their
        // length and byte values.
        String text = new String(data, colon + 1, length, StandardCharsets.ISO_8859_1);
        pos = colon + 1 + length;
        return text;
    }

    private int indexOf(char c, int from) {
        for (int i = from; i < data.length; i++) {
            if (data[i] == c) {
                return i;
            }
        }
        throw new IllegalArgumentException("missing '" + c + "'");
    }
}
