package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The browser's ad blocking: sub-resource GETs to these hosts (or their subdomains) get an empty
 * answer, unless the path ends in one of the allowed suffixes (media and torrent files).
 */
public final class AdBlockRules {
    public static final Set hosts = new HashSet(Arrays.asList(
            "doubleclick.net", "googlesyndication.com", "googleadservices.com", "adservice.google.com",
            "google-analytics.com", "googletagservices.com", "adnxs.com", "taboola.com", "outbrain.com",
            "criteo.com", "criteo.net", "pubmatic.com", "rubiconproject.com", "openx.net", "scorecardresearch.com",
            "moatads.com", "amazon-adsystem.com", "adsrvr.org", "popads.net", "popcash.net", "propellerads.com",
            "exoclick.com", "juicyads.com", "trafficjunky.net", "adcash.com", "mgid.com", "revcontent.com"));

    public static final List allowedPathSuffixes = Arrays.asList(
            ".m3u8", ".mpd", ".mp4", ".m4s", ".ts", ".webm", ".torrent");

    private AdBlockRules() {
    }
}
