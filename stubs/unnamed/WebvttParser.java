// Stand-in for media3's WebvttCueParser (renamed holder): the cue timing line pattern, cue settings ("line:50% align:start") and cue text, whose tags (b, i, u, c, v, lang, ruby) are dropped and whose entities are decoded.
package unnamed;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WebvttParser {
    public static final Pattern CUE_PATTERN = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");
    private static final Pattern TAG = Pattern.compile("<[^>]*>");

    public static void parseSettings(String settings, CueBuilder builder) {
        for (String part : settings.trim().split("\\s+")) {
            int colon = part.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String name = part.substring(0, colon);
            String value = part.substring(colon + 1);
            switch (name) {
                case "line":
                    builder.line = percent(value.split(",")[0]);
                    break;
                case "position":
                    builder.position = percent(value.split(",")[0]);
                    break;
                case "size":
                    builder.size = percent(value);
                    break;
                case "align":
                    builder.align = value;
                    break;
                default:
                    break;
            }
        }
    }

    /** A percentage as a fraction, or a line number as it is; Float.MIN_VALUE when it doesn't parse. */
    private static float percent(String value) {
        try {
            return value.endsWith("%") ? Float.parseFloat(value.substring(0, value.length() - 1)) / 100f : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return Float.MIN_VALUE;
        }
    }

    /** The cue's text without its tags, entities decoded. */
    public static CharSequence parseText(String id, String markup, List styles) {
        Matcher matcher = TAG.matcher(markup);
        String text = matcher.replaceAll("");
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", "\u00a0").replace("&lrm;", "\u200e").replace("&rlm;", "\u200f")
                .replace("&amp;", "&");
    }
}
