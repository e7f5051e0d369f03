/*
 * Turns an XMLTV-style guide read from a pull parser into per-channel programme lists, channel
 * display names and a display-name-to-id map. parseGuide drives the event loop, calls
 * readElementText to consume each title, desc and display-name element, and calls parseTime for
 * programme start and stop attributes. Both date formats are shared static state, so parseTime
 * uses them only under one lock. normalizeName is separate and reduces a channel name to a
 * lowercase alphanumeric key with quality and backup tags removed.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import kotlin.jvm.internal.Intrinsics;

public final class EpgParser {

    /**
     * Strict parser for timestamps with no zone suffix, read as UTC; non-lenient parsing rejects
     * out-of-range fields instead of rolling them over.
     */
    public static final SimpleDateFormat UTC_FORMAT;
    static {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        f.setLenient(false);
        UTC_FORMAT = f;
    }

    public static final RegexPattern DIACRITICS = new RegexPattern("\\p{M}+");
    public static final RegexPattern NON_ALNUM = new RegexPattern("[^a-z0-9]+");
    public static final RegexPattern BACKUP_TAG =
            new RegexPattern("[\\(\\[][^\\)\\]]*backup[^\\)\\]]*[\\)\\]]");
    public static final RegexPattern QUALITY_TAG = new RegexPattern(
            "(^|[^a-z0-9])(hd|fhd|uhd|sd|4k|8k|1080[pi]|720[pi]|2160[pi]|hevc|h265|backup[ ]?\\d*)(?=$|[^a-z0-9])");

    /**
     * Parser for timestamps followed by a numeric offset; parseTime maps named UTC zones to
     * "+0000" before using it.
     */
    public static final SimpleDateFormat OFFSET_FORMAT;
    static {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        f.setLenient(false);
        OFFSET_FORMAT = f;
    }

    /**
     * Returns epoch milliseconds, or 0 for blank input or any parse failure; parseGuide relies on
     * 0 to reject a programme.
     */
    public static long parseTime(String raw) {
        String s = StringUtils2.trim(raw).toString();
        if (s.length() == 0) return 0L;
        Object lock = UTC_FORMAT;
        // SimpleDateFormat is not thread-safe, and this one lock guards both formats because both
        // are used only inside it.
        synchronized (lock) {
            Object result;
            try {
                // A negative index means no zone suffix, so the whole string goes to the UTC
                // parser.
                int i = StringUtils2.indexOf(s, ' ', 0, 6);
                if (i < 0) {
                    Date d = UTC_FORMAT.parse(s);
                    result = d != null ? d.getTime() : 0L;
                } else {
                    String rest = StringUtils2.trim(s.substring(i + 1)).toString();
                    // "Z", "UTC", "GMT" or an empty suffix becomes "+0000"; any other suffix is
                    // passed through and must parse as an offset, or the result is 0.
                    String zone =
                            (rest.length() == 0
                                            || rest.equalsIgnoreCase("Z")
                                            || rest.equalsIgnoreCase("UTC")
                                            || rest.equalsIgnoreCase("GMT"))
                                    ? "+0000"
                                    : rest;
                    Date d = OFFSET_FORMAT.parse(s.substring(0, i) + " " + zone);
                    result = d != null ? d.getTime() : 0L;
                }
            } catch (Throwable t) {
                result = new RunCatchingFailure(t);
            }
            return result instanceof RunCatchingFailure ? 0L : (Long) result;
        }
    }

    /**
     * Example: "Sport 1 (Backup)" lowercases to "sport 1 (backup)", the bracketed tag becomes a
     * space, and stripping non-alphanumerics gives "sport1".
     */
    public static String normalizeName(String name) {
        // NFD splits accented letters into base letter plus combining marks so the next step can
        // drop the marks.
        String s = Normalizer.normalize(name, Normalizer.Form.NFD);
        s = DIACRITICS.replace(s, "");
        Locale loc = Locale.ROOT;
        // Lowercasing must precede the tag patterns, which only match lowercase; the root locale
        // avoids locale-specific case rules.
        s = s.toLowerCase(loc);
        s = BACKUP_TAG.replace(s, " ");
        // Tags are replaced by a space rather than removed because the pattern needs a
        // non-alphanumeric boundary on each side; the spaces vanish in the final step.
        s = QUALITY_TAG.replace(s, " ");
        s = NON_ALNUM.replace(s, "");
        return s;
    }

    public static GuideData parseGuide(XmlPullParser xp) throws IOException, XmlPullParserException {
        final long now = System.currentTimeMillis();
        // Keep programmes from 12 hours ago up to 7 days ahead
        final long windowStart = now - 12L * 3600_000L;
        final long windowEnd = now + 7L * 24 * 3600_000L;
        // Programmes past this cap are counted in skipped instead of stored.
        final int maxProgrammes = 400_000;

        Map<String, String> channelNames = new LinkedHashMap<>();
        Map<String, String> nameToId = new LinkedHashMap<>();
        Map<String, List<Program>> byChannel = new LinkedHashMap<>();

        int total = 0;
        int skipped = 0;

        String curChId = "";
        long curStart = 0L;
        long curStop = 0L;
        String curTitle = "";
        String curDesc = "";
        boolean inProgramme = false;
        boolean inChannel = false;
        String curChannelXmlId = null;

        Object evAttempt;
        try {
            evAttempt = xp.getEventType();
        } catch (Throwable t) {
            evAttempt = new RunCatchingFailure(t);
        }
        // If the starting event cannot be read, the loop proceeds as if at document start and
        // advances with next().
        int event = evAttempt instanceof RunCatchingFailure ? XmlPullParser.START_DOCUMENT : (Integer) evAttempt;

        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_TAG: {
                    String name = xp.getName();
                    if (name != null) {
                        switch (name) {
                            case "channel": {
                                inChannel = true;
                                String id = xp.getAttributeValue(null, "id");
                                curChannelXmlId = id != null ? id : "";
                                // An empty placeholder keeps channels that have no display-name in
                                // the result.
                                channelNames.putIfAbsent(curChannelXmlId, "");
                                break;
                            }
                            case "display-name": {
                                // Display names outside a channel element are ignored.
                                if (inChannel && curChannelXmlId != null) {
                                    // readElementText consumes through the closing tag, so the
                                    // main loop never sees that end tag.
                                    String raw = readElementText(xp);
                                    if (raw == null) raw = "";
                                    String tagValue =
                                            StringUtils2.take(400, StringUtils2.trim(raw).toString());
                                    if (!StringUtils2.isBlank(tagValue)) {
                                        String existing = channelNames.get(curChannelXmlId);
                                        // The first non-blank display name becomes the channel's
                                        // name; later ones only add entries to nameToId.
                                        if (existing == null || existing.length() == 0) {
                                            channelNames.put(curChannelXmlId, tagValue);
                                        }
                                        // When two channels share a display name, the first one
                                        // seen keeps the mapping.
                                        nameToId.putIfAbsent(tagValue, curChannelXmlId);
                                    }
                                }
                                break;
                            }
                            case "programme": {
                                inProgramme = true;
                                String ch = xp.getAttributeValue(null, "channel");
                                curChId = ch != null ? ch : "";
                                String s = xp.getAttributeValue(null, "start");
                                curStart = parseTime(s != null ? s : "");
                                String st = xp.getAttributeValue(null, "stop");
                                curStop = parseTime(st != null ? st : "");
                                // Title and description are reset so values from the previous
                                // programme cannot carry over.
                                curTitle = "";
                                curDesc = "";
                                break;
                            }
                            case "title": {
                                if (inProgramme) {
                                    String raw = readElementText(xp);
                                    if (raw == null) raw = "";
                                    curTitle =
                                            StringUtils2.take(400, StringUtils2.trim(raw).toString());
                                }
                                break;
                            }
                            case "desc": {
                                if (inProgramme) {
                                    String raw = readElementText(xp);
                                    if (raw == null) raw = "";
                                    curDesc = StringUtils2.take(400, StringUtils2.trim(raw).toString());
                                }
                                break;
                            }
                        }
                    }
                    break;
                }
                case XmlPullParser.END_TAG: {
                    String name = xp.getName();
                    if (Intrinsics.areEqual(name, "channel")) {
                        inChannel = false;
                        curChannelXmlId = null;
                    } else if (Intrinsics.areEqual(name, "programme")) {
                        boolean titleBlank = StringUtils2.isBlank(curTitle);
                        // Requires a parsed start, a stop after it, and overlap with the window; a
                        // failed timestamp parse gives 0 and fails here.
                        boolean windowOk =
                                curStart > 0L
                                        && curStop > curStart
                                        && curStop >= windowStart
                                        && curStart <= windowEnd;
                        if (!titleBlank && windowOk) {
                            if (total < maxProgrammes) {
                                total += 1;
                                List<Program> list = byChannel.get(curChId);
                                if (list == null) {
                                    list = new ArrayList<>();
                                    byChannel.put(curChId, list);
                                }
                                // The name is looked up when the programme closes: it falls back
                                // to the raw channel id if no channel element was seen yet, and is
                                // "" if the channel had no display name.
                                String dn = channelNames.get(curChId);
                                if (dn == null) dn = curChId;
                                Program p = new Program(curStart, curStop, dn, curTitle, curDesc);
                                list.add(p);
                            } else {
                                skipped += 1;
                            }
                        }
                        inProgramme = false;
                    }
                    break;
                }
            }

            event = xp.next();
        }

        // Each channel's list is replaced by a sorted copy while the map keeps first-seen channel
        // order.
        Map<String, List<Program>> sortedByChannel = new LinkedHashMap<>(MapSizing.capacity(byChannel.size()));
        for (Map.Entry<String, List<Program>> entry : byChannel.entrySet()) {
            sortedByChannel.put(entry.getKey(), CollectionOps.sortedWith(entry.getValue(), new KeyFunction((byte) 13)));
        }

        String skipNote;
        if (skipped > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(" (");
            sb.append(skipped);
            sb.append(" more skipped: over the limit)");
            skipNote = sb.toString();
        } else {
            skipNote = "";
        }

        // Example log: "parsed 1200 programmes across 40 channels (5 more skipped: over the
        // limit)".
        String msg = "parsed "
                + total
                + " programmes across "
                + sortedByChannel.size()
                + " channels"
                + skipNote;
        Log.i("EPGParser", msg);

        return new GuideData(sortedByChannel, channelNames, nameToId, System.currentTimeMillis());
    }

    // Collects text and CDATA until the current element closes; null if the document ends first.
    public static String readElementText(XmlPullParser xp) throws IOException, XmlPullParserException {
        StringBuilder sb = new StringBuilder();
        // Starts at depth 1 because the caller has already consumed the start tag; nested tags are
        // skipped but their text is kept, so <title>A<b>B</b>C</title> yields "ABC".
        int depth = 1;
        while (depth > 0) {
            int tok = xp.next();

            if (tok == XmlPullParser.END_DOCUMENT) {
                // Callers treat null as empty text.
                return null;
            }
            switch (tok) {
                case XmlPullParser.TEXT:
                case XmlPullParser.CDSECT:
                    sb.append(xp.getText());
                    break;
                case XmlPullParser.START_TAG:
                    depth += 1;
                    break;
                case XmlPullParser.END_TAG:
                    depth -= 1;
                    break;
                default:
                    break;
            }
        }
        return sb.toString();
    }
}
