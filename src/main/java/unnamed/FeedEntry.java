package unnamed;

/**
 * One RSS item or Atom entry: id (guid, else link, else title), trimmed title, chosen link, the
 * first magnet link found in its text, else its enclosure's URL (or null), and its date in epoch
 * millis (0 when absent).
 */
public final class FeedEntry {
    public final String id;
    public final String title;
    public final String link;
    public final String magnet;
    public final long timestampMs;

    public FeedEntry(String id, String title, String link, String magnet, long timestampMs) {
        this.id = id;
        this.title = title;
        this.link = link;
        this.magnet = magnet;
        this.timestampMs = timestampMs;
    }
}
