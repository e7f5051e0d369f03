/*
 * turns M3U playlist lines into a list of Channel records. Tags such as #EXTINF (name plus quoted
 * attributes), #EXTGRP and #EXTVLCOPT user-agent store pending fields until the next non-empty,
 * non-comment line. That line is taken as the stream URL, emits a Channel and clears the pending
 * fields. Attribute values come from regexes compiled once per key and shared through a concurrent
 * cache, and an #EXTM3U header line hands its url-tvg value to the callback.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

/** m3u / iptv playlist parsing */
public abstract class M3uParser {
    private static final String TAG = "M3UParser";

    /** compiled quoted-attribute patterns, cached by attribute name and reused across parses */
    public static final ConcurrentHashMap<String, RegexPattern> patternCache = new ConcurrentHashMap<>();

    /**
     * parse m3u attribute (`key="value"`) from a line.
     * @return value, or null if not found
     */

    public static String extractAttribute(String line, String key) {

        RegexPattern pattern = patternCache.get(key);

        if (pattern == null) {
            // quoting makes any regex metacharacters in the key match literally.
            String quotedKey = Pattern.quote(key);

            // for key tvg-logo and text tvg-logo="a.png", group 1 is a.png; empty quotes give an
            // empty string.
            pattern = new RegexPattern(quotedKey + "=\"([^\"]*)\"");

            // if two threads race on the same key, both end up using the instance stored first and
            // the other pattern is discarded.
            RegexPattern existing = patternCache.putIfAbsent(key, pattern);
            if (existing != null) {
                pattern = existing;
            }
        }

        RegexMatcher result = RegexPattern.find(pattern, line);

        return result != null ? result.getGroupValues().get(1) : null;

    }

    /**
     * parse a playlist from [reader]. a non-blank `url-tvg` attribute on the header line
     * is passed to [epgCallback].
     */

    public static ArrayList<Channel> parseM3u(BufferedReader reader, Function1 epgCallback) throws IOException {
        ArrayList<Channel> out = new ArrayList<>();

        String name = "";
        String logo = "";
        String group = "";
        String ua = "";
        String tvgId = "";
        String tvgName = "";
        boolean header = false;

        String rawLine;

        while ((rawLine = reader.readLine()) != null) {

            String line = StringExtensions.trim(rawLine).toString();

            // the match is case-sensitive and only the first #EXTM3U counts as the header; any
            // later one falls through to the comment skip.
            if (!header && StringPrefixExtensions.startsWith(line, "#EXTM3U", false)) {
                String tvg = extractAttribute(line, "url-tvg");

                if (tvg != null && !StringExtensions.isBlank(tvg)) {
                    epgCallback.invoke(tvg);
                }

                header = true;
                continue;
            }

            if (StringPrefixExtensions.startsWith(line, "#EXTINF:", false)) {

                // the name is the text after the first comma: #EXTINF:-1 tvg-id="x",News gives
                // News.
                int commaIndex = StringExtensions.indexOf(line, ',', 0, 6);

                if (commaIndex >= 0) {
                    name = StringExtensions.trim(line.substring(commaIndex + 1)).toString();
                }
                else {
                    // with no comma, the whole text after the tag becomes the name.
                    name = StringExtensions.trim(StringExtensions.removePrefix(line, "#EXTINF:")).toString();
                }

                // missing attributes become empty strings, so this parser never passes null fields
                // to Channel.
                logo = extractAttribute(line, "tvg-logo");

                if (logo == null) {
                    logo = "";
                }

                // an #EXTGRP line after this but before the URL replaces the group.
                group = extractAttribute(line, "group-title");

                if (group == null) {
                    group = "";
                }

                ua = extractAttribute(line, "http-user-agent");

                if (ua == null) {
                    ua = "";
                }

                tvgId = extractAttribute(line, "tvg-id");

                if (tvgId == null) {
                    tvgId = "";
                }

                tvgName = extractAttribute(line, "tvg-name");

                if (tvgName == null) {
                    tvgName = "";
                }
                continue;
            }

            if (StringPrefixExtensions.startsWith(line, "#EXTGRP:", false)) {
                group = StringExtensions.trim(StringExtensions.removePrefix(line, "#EXTGRP:")).toString();
                continue;
            }

            // unlike the other tags, this prefix is matched case-insensitively, and the value is
            // everything after the first '='.
            if (StringPrefixExtensions.startsWith(line, "#EXTVLCOPT:HTTP-USER-AGENT=", true)) {
                ua = StringExtensions.trim(StringExtensions.substringAfter(line, '=')).toString();
                continue;
            }

            // a URL line with no non-blank pending name is skipped without clearing the other
            // pending fields.
            if (line.length() <= 0 || StringPrefixExtensions.startsWith(line, "#", false) || StringExtensions.isBlank(name)) {
                continue;
            }

            // cap on the number of channels kept
            if (out.size() < 200000) {

                // the trimmed line itself is stored as the URL; once the cap is reached, further
                // URL lines are still read and the pending fields are still cleared.
                out.add(new Channel(
                        name,
                        line,
                        logo,
                        group,
                        ua,
                        tvgId,
                        tvgName
                ));
            }
            
            // reset
            name = "";
            logo = "";
            group = "";
            ua = "";
            tvgId = "";
            tvgName = "";
        }

        Log.i(TAG, "parsed " + out.size() + " channels from playlist");

        return out;
    }

    /**
     * produce a key for a channel from its url, name and group plus the given index.
     */
    public static String buildKey(Channel c, int index) {
        c.getClass();
        // the index tells apart entries that share url, name and group: url u, name News, group
        // Sports and index 3 give u|News|Sports|3.
        return c.url + "|" + c.name + "|" + c.group + "|" + index;
    }
}
