/*
 * Parses HLS playlist text. selectVariantUrl reads a master playlist and returns the absolute URL
 * of one variant stream. parseMediaPlaylist turns a media playlist into a TrackList of absolute
 * segment URLs, each carrying its key and sequence number, plus the init section URL and an end
 * flag. Both work on trimmed lines, read tag attributes through parseAttributes and resolve
 * references through resolveUrl against baseUrl. Byte ranges, encryption other than AES-128 and
 * variants whose audio exists only in separate renditions raise PlaylistException instead of
 * producing a partial result.
 */
package unnamed;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class HlsPlaylistParser {
    /**
     * Group 1 is the name and group 2 is either a whole double-quoted string, which may contain
     * commas, or everything up to the next comma; e.g. METHOD=AES-128,URI="k,1" yields METHOD and
     * AES-128, then URI and "k,1".
     */
    public static final RegexPattern ATTRIBUTE_PATTERN = new RegexPattern("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");

    // Reads the NAME=value list after the tag's colon; quoted values lose their quotes.
    public static LinkedHashMap parseAttributes(String line) {
        String attributeList = StringUtils2.substringAfter(line, ':');
        MatchSequence matches = RegexPattern.findAll(HlsPlaylistParser.ATTRIBUTE_PATTERN, attributeList);
        // Attributes keep line order; a repeated name keeps its first position but takes its last
        // value.
        LinkedHashMap map = new LinkedHashMap();
        MatchIterator iterator = new MatchIterator(matches);
        while (iterator.hasNext()) {
            RegexMatcher match = (RegexMatcher) iterator.next();
            Object name = match.groupValues().get(1);
            String value = StringUtils2.trim(match.groupValues().get(2)).toString();
            // Quotes are removed only when the value both starts and ends with one, so an
            // unterminated quote stays in the value.
            map.put(name, StringUtils2.removeSurrounding(value, "\"", "\""));
        }
        return map;
    }

    /**
     * Reads lines in order with running state, so each tag affects only the segment URIs after it;
     * any rejected feature throws and no TrackList is returned.
     */
    public static TrackList parseMediaPlaylist(String playlistContent, String baseUrl) throws PlaylistException {
        ArrayList segments = new ArrayList();
        Iterator it = StringUtils2.lines(playlistContent).iterator();
        // Before any tag there is no init section, no key, no end marker, and numbering starts at
        // 0.
        String initSegmentUrl = null;
        DataHolder currentKey = null;
        boolean endOfList = false;
        long sequenceNumber = 0L;
        while (it.hasNext()) {
            // Trimming lets indented tags match and turns whitespace-only lines into empty lines
            // that are skipped.
            String stripped = StringUtils2.trim((String) it.next()).toString();
            if (stripped.length() == 0) {
                continue;
            }
            if (StringPredicates.startsWith(stripped, "#EXT-X-MEDIA-SEQUENCE:", false)) {
                Long startSeq = StringPredicates.toLongOrNull(StringUtils2.trim(StringUtils2.substringAfter(stripped, ':')).toString());
                // An unparsable value restarts the numbering at zero.
                sequenceNumber = startSeq != null ? startSeq : 0L;
                continue;
            }
            if (StringPredicates.startsWith(stripped, "#EXT-X-KEY:", false)) {
                LinkedHashMap keyAttrs = parseAttributes(stripped);
                String method = (String) keyAttrs.get("METHOD");
                // A KEY tag without METHOD counts as NONE and clears encryption for the segments
                // that follow.
                if (method == null) {
                    method = "NONE";
                }
                if (method.equals("NONE")) {
                    currentKey = null;
                    continue;
                }
                // Any method other than NONE or AES-128 aborts the whole parse.
                if (!method.equals("AES-128")) {
                    throw new PlaylistException("protected stream (" + method + ") — cannot be downloaded");
                }
                String keyUri = (String) keyAttrs.get("URI");
                if (keyUri == null) {
                    throw new PlaylistException("encrypted stream without a key URI");
                }
                String key = resolveUrl(baseUrl, keyUri);
                String ivHex = (String) keyAttrs.get("IV");
                byte[] ivBytes;
                if (ivHex != null) {
                    // Strips a leading 0x or 0X before the digit count is checked.
                    String hexClean = StringUtils2.removePrefix(StringUtils2.removePrefix(ivHex, "0x"), "0X");
                    CharSequence padded;
                    // A value of 32 or more digits is kept whole, so a longer one fails the length
                    // check below, while a shorter one is zero-padded; e.g. 30 digits gain two
                    // leading zeros.
                    if (32 <= hexClean.length()) {
                        padded = hexClean.subSequence(0, hexClean.length());
                    } else {
                        // Left-pad with zeros to 32 hex digits.
                        StringBuilder sb = new StringBuilder(32);
                        int padCount = 32 - hexClean.length();
                        for (int n = 1; n <= padCount; n++) {
                            sb.append('0');
                        }
                        sb.append((CharSequence) hexClean);
                        padded = sb;
                    }
                    String ivPadded = padded.toString();
                    if (ivPadded.length() != 32) {
                        throw new PlaylistException("malformed encryption IV");
                    }
                    ivBytes = new byte[16];
                    // Each pair of hex digits becomes one byte; e.g. the digits at offsets 4 and 5
                    // fill ivBytes[2], and "ff" is cast to -1. A non-hex pair makes parseInt throw
                    // NumberFormatException.
                    for (int index = 0; index < 16; index++) {
                        int offset = index << 1;
                        String hexByte = ivPadded.substring(offset, offset + 2);
                        Checks.checkRadix(16);
                        ivBytes[index] = (byte) Integer.parseInt(hexByte, 16);
                    }
                } else {
                    // ivBytes stays null when the tag has no IV attribute.
                    ivBytes = null;
                }
                // This key, with its resolved URL and IV, is attached to every segment until the
                // next KEY tag.
                currentKey = new DataHolder(key, ivBytes, (byte) 29);
                continue;
            }
            if (StringPredicates.startsWith(stripped, "#EXT-X-MAP:", false)) {
                LinkedHashMap mapAttrs = parseAttributes(stripped);
                // A BYTERANGE attribute on the init section is rejected in the same way as the
                // standalone byte-range tag.
                if (mapAttrs.containsKey("BYTERANGE")) {
                    throw new PlaylistException("byte-range HLS — not supported yet");
                }
                String uriAttr = (String) mapAttrs.get("URI");
                if (uriAttr == null) {
                    throw new PlaylistException("init section without a URI");
                }
                initSegmentUrl = resolveUrl(baseUrl, uriAttr);
                continue;
            }
            // Matches any line starting with this tag text, whether or not a colon follows.
            if (StringPredicates.startsWith(stripped, "#EXT-X-BYTERANGE", false)) {
                throw new PlaylistException("byte-range HLS — not supported yet");
            }
            if (StringPredicates.startsWith(stripped, "#EXT-X-ENDLIST", false)) {
                // Only sets the flag; any lines after the marker are still parsed.
                endOfList = true;
                continue;
            }
            // Other tags and comments are ignored. A non-# line is a segment URI and takes the
            // current key and the next number; e.g. MEDIA-SEQUENCE:100 followed by three URIs
            // numbers them 100, 101 and 102.
            if (!StringPredicates.startsWith(stripped, "#", false)) {
                segments.add(new HlsSegment(resolveUrl(baseUrl, stripped), currentKey, sequenceNumber));
                sequenceNumber += 1L;
            }
        }

        // An input with no segment lines still gives a TrackList with an empty list, a null init
        // URL and endList false.
        TrackList trackList = new TrackList();
        trackList.segments = segments;
        trackList.initSegmentUrl = initSegmentUrl;
        trackList.endList = endOfList;
        return trackList;
    }

    /**
     * Picks the highest-bandwidth variant stream whose audio is not in a
     * separate audio rendition and resolves its URI against the base URL.
     */
    public static String selectVariantUrl(String playlistContent, String baseUrl) {
        try {
            Iterable rawLines = StringUtils2.lines(playlistContent);
            // The capacity only pre-sizes the list; lines are trimmed once here and reused by both
            // passes below.
            ArrayList lines = new ArrayList(CollectionHelpers.sizeOrDefault(rawLines, 10));
            for (String line : (Iterable<String>) rawLines) {
                lines.add(StringUtils2.trim(line).toString());
            }

            ArrayList mediaLines = new ArrayList();
            for (int i = 0; i < lines.size(); i++) {
                String ln = (String) lines.get(i);
                if (StringPredicates.startsWith(ln, "#EXT-X-MEDIA:", false)) {
                    mediaLines.add(ln);
                }
            }

            ArrayList mediaAttrs = new ArrayList(CollectionHelpers.sizeOrDefault(mediaLines, 10));
            for (int i = 0; i < mediaLines.size(); i++) {
                mediaAttrs.add(parseAttributes((String) mediaLines.get(i)));
            }

            // An AUDIO rendition counts only when its URI is non-blank, so a group made up only of
            // AUDIO entries without a URI does not exclude variants.
            ArrayList eligibleMediaAttrs = new ArrayList();
            for (int i = 0; i < mediaAttrs.size(); i++) {
                Object entry = mediaAttrs.get(i);
                Map attrs = (Map) entry;
                if (Equality.areEqual(attrs.get("TYPE"), "AUDIO")) {
                    CharSequence uri = (CharSequence) attrs.get("URI");
                    if (uri != null && !StringUtils2.isBlank(uri)) {
                        eligibleMediaAttrs.add(entry);
                    }
                }
            }

            ArrayList groupIds = new ArrayList();
            for (int i = 0; i < eligibleMediaAttrs.size(); i++) {
                String gid = (String) ((Map) eligibleMediaAttrs.get(i)).get("GROUP-ID");
                if (gid != null) {
                    groupIds.add(gid);
                }
            }
            // Holds the GROUP-IDs that have a separate audio URI; a variant whose AUDIO attribute
            // names one of them is skipped.
            Set groupIdSet = CollectionJoiner.toSet(groupIds);

            ValuePair bestOne = null;
            boolean foundVariant = false;
            for (int i = 0; i < lines.size(); i++) {
                String line = (String) lines.get(i);
                if (StringPredicates.startsWith(line, "#EXT-X-STREAM-INF:", false)) {
                    LinkedHashMap attrs = parseAttributes(line);
                    // Advance to the variant's URI line.
                    do {
                        // i is the outer loop's index, so after this search the outer i++ moves
                        // past the URI line instead of scanning it again.
                        i++;
                    } while (i < lines.size() && (((CharSequence) lines.get(i)).length() == 0
                            || StringPredicates.startsWith((String) lines.get(i), "#", false)));
                    // A STREAM-INF tag with no URI line after it is ignored and does not count as
                    // a found variant.
                    if (i < lines.size()) {
                        String audioGroup = (String) attrs.get("AUDIO");
                        // A variant with no AUDIO attribute is always eligible.
                        if (audioGroup != null ? !groupIdSet.contains(audioGroup) : true) {
                            String bandwidthAttr = (String) attrs.get("BANDWIDTH");
                            Long parsed;
                            long bandwidth;
                            // A missing or non-numeric BANDWIDTH counts as 0.
                            if (bandwidthAttr != null && (parsed = StringPredicates.toLongOrNull(bandwidthAttr)) != null) {
                                bandwidth = parsed;
                            } else {
                                bandwidth = 0L;
                            }
                            // Strict greater-than keeps the earlier variant on a tie; e.g.
                            // bandwidths 800000, 1200000 and 1200000 select the second line.
                            if (bestOne == null || bandwidth > ((Number) bestOne.first).longValue()) {
                                bestOne = new ValuePair(Long.valueOf(bandwidth), lines.get(i));
                            }
                        }
                        // Set for every variant with a URI, eligible or not, so the error below
                        // can tell the two failure cases apart.
                        foundVariant = true;
                    }
                }
            }

            if (bestOne == null) {
                // Variants that were all skipped give the separate-track message; no variants at
                // all give the no-streams message.
                throw new PlaylistException(foundVariant ? "audio is in a separate track — not supported yet" : "master playlist lists no streams");
            }
            return resolveUrl(baseUrl, (String) bestOne.second);
        } catch (Throwable thrown) {
            // Every throwable, including the PlaylistException above, is rethrown as its original
            // type although the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    public static String resolveUrl(String baseUrl, String reference) {
        try {
            // An absolute reference replaces the base; a relative one follows java.net.URL
            // resolution, e.g. base path /a/list.m3u8 with seg1.ts gives /a/seg1.ts. A malformed
            // URL leaves through sneakyThrow as MalformedURLException.
            return new URL(new URL(baseUrl), reference).toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the original object is thrown; the RuntimeException
        // return type only lets callers write throw sneakyThrow(thrown), and nothing is ever
        // returned.
        throw (T) thrown;
    }
}
