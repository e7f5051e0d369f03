package unnamed;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Comparator lambdas, chosen by kind, over the value given at construction: 9 ranks torrent search
 * results (MagnetResult) by how many of the query keywords (lowercase) their name contains, most
 * first; ties keep their order.
 */
public final class ComparatorAdapter implements Comparator {
    public final Object first;
    public final byte kind;

    public ComparatorAdapter(Object first, byte kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (this.kind == 1 || this.kind == 2) {
            // thenBy: the wrapped order first (directories first), then by name ignoring case.
            int previous = ((Comparator) this.first).compare(a, b);
            return previous != 0 ? previous
                    : ((FileEntry) a).name.toLowerCase(Locale.ROOT).compareTo(((FileEntry) b).name.toLowerCase(Locale.ROOT));
        }
        if (this.kind == 0) {
            // A comparator lambda over another comparator: its order as it is.
            return ((Comparator) this.first).compare(a, b);
        }
        if (this.kind == 4) {
            // compareByDescending over the saved positions (a JSONObject): the entry saved last ("at") first.
            org.json.JSONObject positions = (org.json.JSONObject) this.first;
            return Long.compare(savedAt(positions, b), savedAt(positions, a));
        }
        if (this.kind == 8) {
            // compareByDescending: the wrapped ascending order, reversed.
            return ((Comparator) this.first).compare(b, a);
        }
        return Integer.compare(keywordHits((MagnetResult) b), keywordHits((MagnetResult) a));
    }

    private static long savedAt(org.json.JSONObject positions, Object key) {
        org.json.JSONObject entry = positions.optJSONObject((String) key);
        return entry == null ? 0L : entry.optLong("at", 0L);
    }

    private int keywordHits(MagnetResult result) {
        String name = result.name.toLowerCase(Locale.ROOT);
        int hits = 0;
        for (Object keyword : (List) this.first) {
            if (name.contains((String) keyword)) {
                hits++;
            }
        }
        return hits;
    }
}
