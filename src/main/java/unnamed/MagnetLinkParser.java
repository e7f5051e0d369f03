/*
 * Pulls magnet links and their parts out of text with regular expressions and normalizes the info
 * hash. parseInfoHash finds the xt parameter and lowercases its hash. calculateHash turns that
 * hash into a 40-character lowercase hex string, using decodeBase32 for 32-character hashes. The
 * other methods read the display name and peer parameters, find the first magnet link in a page
 * and build a minimal btih link from a hash.
 */
package unnamed;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.sequences.FilteringSequence;

public abstract class MagnetLinkParser {
    /**
     * Group 1 holds ih or mh and group 2 holds the hash. Only ASCII letters and digits are
     * captured, so the hash ends at the next separator.
     */
    public static final RegexPattern BTIH_PATTERN = new RegexPattern("xt=urn:bt(ih|mh):([A-Za-z0-9]+)", RegexFlag.IGNORE_CASE);
    /**
     * The match runs to the first whitespace, quote or angle bracket, so every parameter after
     * the hash stays in the returned link.
     */
    public static final RegexPattern MAGNET_PATTERN = new RegexPattern("magnet:\\?xt=urn:bt(?:ih|mh):[A-Za-z0-9]+[^\\s\"'<>]*", RegexFlag.IGNORE_CASE);
    public static final RegexPattern DISPLAY_NAME_PATTERN = new RegexPattern("[?&]dn=([^&]*)", RegexFlag.IGNORE_CASE);
    /**
     * At least one character is required after x.pe=, so empty peer parameters never match.
     */
    public static final RegexPattern PEER_PATTERN = new RegexPattern("[?&]x\\.pe=([^&]+)", RegexFlag.IGNORE_CASE);
    public static final RegexPattern PERCENT_ENCODING_PATTERN = new RegexPattern("%([0-9A-Fa-f]{2})");
    public static final RegexPattern HOST_CHARS_PATTERN = new RegexPattern("[0-9A-Fa-f:.]+");
    public static final RegexPattern SHA256_HEX_PATTERN = new RegexPattern("^[0-9a-f]{64}$");
    public static final RegexPattern BTMH_PATTERN = new RegexPattern("xt=urn:bt(?:ih|mh):([0-9A-Fa-f]{64})(?![0-9A-Fa-f])", RegexFlag.IGNORE_CASE);

    public static byte[] decodeBase32(String encoded) {
        // Base32 decoder for info hash
        List result = new ArrayList(20);
        // Bits are gathered five per character in buffer, and a byte is emitted whenever eight are
        // pending. Only the low twelve bits are ever read, so older bits shifting off the int do
        // no harm.
        int buffer = 0;
        int bitsLeft = 0;

        String encodedUpper = encoded.toUpperCase(Locale.ROOT);

        for (int i = 0; i < encodedUpper.length(); i++) {
            char c = encodedUpper.charAt(i);
            // Input was uppercased above, so both cases decode the same. Padding '=' and the
            // digits 0, 1, 8 and 9 throw.
            int index = StringHelpers.indexOf("ABCDEFGHIJKLMNOPQRSTUVWXYZ234567", c, 0, 6);
            if (index < 0) {
                throw new IllegalArgumentException("invalid base32 character: " + c);
            }
            buffer = (buffer << 5) | index;
            bitsLeft += 5;
            if (bitsLeft >= 8) {
                result.add(Byte.valueOf((byte) ((buffer >> (bitsLeft - 8)) & 0xFF)));
                bitsLeft -= 8;
            }
        }

        // Exactly 20 bytes are accepted, which is what 32 characters yield (32 × 5 = 160 bits).
        // Any other count goes to PanicUtils.fail.
        if (result.size() == 20) {
            byte[] bytes = new byte[result.size()];
            for (int i = 0; i < result.size(); i++) {
                bytes[i] = ((Number) result.get(i)).byteValue();
            }
            return bytes;
        }
        PanicUtils.fail(TextFormat.surround(result.size(), "base32 decoded to ", " bytes, expected 20"));
        return null;
    }

    public static String extractDisplayName(String url) {
        RegexMatcher nameMatch = RegexPattern.find(DISPLAY_NAME_PATTERN, url);
        Object name = "";
        if (nameMatch == null) {
            return "";
        }
        Object result;
        try {
            // URLDecoder turns plus signs into spaces. A malformed escape throws, and the name
            // then falls back to the empty string before trimming.
            result = URLDecoder.decode(nameMatch.groupValues().get(1), "UTF-8");
        } catch (Throwable ex) {
            result = new FailureResult(ex);
        }
        if (!(result instanceof FailureResult)) {
            name = result;
        }
        return StringHelpers.trim((String) name).toString();
    }

    public static String extractPublicMagnetUri(String html) {
        RegexMatcher magnetMatch = RegexPattern.find(MAGNET_PATTERN, html);
        if (magnetMatch != null) {
            // Only the first link in the text is returned, and null when nothing matches.
            return magnetMatch.value();
        }
        return null;
    }

    public static String calculateHash(String magnetLink) {
        SizeEntry parsed = parseInfoHash(magnetLink);
        String hash = null;
        if (parsed != null) {
            String infoHash = (String) parsed.first;
            boolean isMultihash = (Boolean) parsed.second;
            boolean nonHex = false;
            for (int i = 0; i < infoHash.length(); i++) {
                char c = infoHash.charAt(i);
                // Only digits and lowercase a to f pass. This holds because parseInfoHash has
                // already lowercased the hash.
                if (!Character.isDigit(c) && ('a' > c || c >= 'g')) {
                    nonHex = true;
                    break;
                }
            }
            if (infoHash.length() == 40 && !nonHex) {
                return infoHash;
            }
            // 64-character hex hashes are cut down to 40 characters
            if (infoHash.length() == 64 && !nonHex) {
                return StringHelpers.truncate(40, infoHash);
            }
            // 32-character hashes are base32 and get converted to hex
            if (infoHash.length() == 32 && !isMultihash) {
                Object decoded;
                try {
                    decoded = ByteArrays.joinToString(decodeBase32(infoHash), "", new DispatchFunction((byte) 14), 30);
                } catch (Throwable ex) {
                    decoded = new FailureResult(ex);
                }
                if (!(decoded instanceof FailureResult)) {
                    hash = (String) decoded;
                }
            }
            return hash;
        }
        return hash;
    }

    public static String buildMagnetUri(String infoHash, String fallbackHash) {
        if (infoHash != null) {
            String hexLower = infoHash.toLowerCase(Locale.ROOT);
            // An empty hash counts as absent, so the fallback is tried next. Neither hash is
            // checked for format, only lowercased: ABC gives magnet:?xt=urn:btih:abc, and null
            // comes back when both are null or empty.
            if (hexLower.length() <= 0) {
                hexLower = null;
            }
            if (hexLower != null) {
                return "magnet:?xt=urn:btih:".concat(hexLower);
            }
        }
        if (fallbackHash != null) {
            String hexLower = fallbackHash.toLowerCase(Locale.ROOT);
            if (hexLower.length() <= 0) {
                hexLower = null;
            }
            if (hexLower != null) {
                return "magnet:?xt=urn:btih:".concat(hexLower);
            }
        }
        return null;
    }

    public static List<ValuePair> extractPeers(String magnetLink) {
        MatchSequence matches = RegexPattern.findAll(PEER_PATTERN, magnetLink);
        DispatchFunction firstTransform = new DispatchFunction((byte) 16);
        SequenceMarker marker = SequenceMarker.INSTANCE;
        MappedSequence values = new MappedSequence(matches, firstTransform);
        DispatchFunction secondTransform = new DispatchFunction((byte) 17);
        MappedSequence transformed = new MappedSequence(values, secondTransform, (byte) 4);
        SequencePredicate predicate = new SequencePredicate((byte) 0);
        FilteringSequence filtered = new FilteringSequence(transformed, false, predicate);
        SequenceFunction finalTransform = new SequenceFunction((byte) 16);
        // Every x.pe match passes through two mappings, a filter and a final mapping. The list
        // keeps at most the first 64 results that survive.
        return SequenceOps.toList(SequenceOps.take(new MappedSequence(filtered, finalTransform, (byte) 1), 64));
    }

    public static SizeEntry parseInfoHash(String magnetLink) {
        RegexMatcher matchResult = RegexPattern.find(BTIH_PATTERN, magnetLink);
        if (matchResult == null) {
            return null;
        }
        // The hash is lowercased before the prefix check. The entry pairs the digest with whether
        // the scheme was mh. For example, btmh:1220 followed by 64 hex digits yields those 64
        // digits, which calculateHash then shortens to 40.
        String hash = matchResult.groupValues().get(2);
        String hashLower = hash.toLowerCase(Locale.ROOT);
        boolean isMultihash = StringComparisons.textEquals(matchResult.groupValues().get(1), "mh");
        // Multihash values with the "1220" prefix lose the prefix
        String digest = isMultihash && StringComparisons.startsWith(hashLower, "1220", false) ? StringHelpers.drop(4, hashLower) : hashLower;
        Boolean multihashFlag = isMultihash;
        return new SizeEntry(digest, multihashFlag);
    }
}
