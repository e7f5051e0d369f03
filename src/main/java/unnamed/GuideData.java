package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A parsed TV guide: programmes by channel id (sorted by start), display names by channel id,
 * channel id by display name, the time it was built, and (lazily) channel id by normalized name.
 */
public final class GuideData {
    public final Map<String, List<Program>> entries;
    public final Map<String, String> channelNames;
    public final Map<String, String> nameToId;
    public final long builtAt;
    public final Lazy<Map<String, String>> normalizedToId;

    public GuideData(Map<String, List<Program>> entries, Map<String, String> channelNames, Map<String, String> nameToId, long builtAt) {
        this.entries = entries;
        this.channelNames = channelNames;
        this.nameToId = nameToId;
        this.builtAt = builtAt;
        this.normalizedToId = LazyKt.lazy(() -> {
            Map<String, String> byNormalized = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : nameToId.entrySet()) {
                String key = EpgParser.normalizeName(e.getKey());
                if (key.length() != 0) byNormalized.putIfAbsent(key, e.getValue());
            }
            return byNormalized;
        });
    }

    /** The empty guide shown before anything is loaded. */
    public GuideData() {
        this(Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap(), 0L);
    }
}
