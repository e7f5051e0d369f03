package unnamed;

/** One visited page in the browser history: when (epoch ms), the URL and the page title. */
public final class HistoryEntry {
    public final long timestamp;
    public final String url;
    public final String title;

    public HistoryEntry(long timestamp, String url, String title) {
        this.timestamp = timestamp;
        this.url = url;
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof HistoryEntry)) {
            return false;
        }
        HistoryEntry entry = (HistoryEntry) other;
        return timestamp == entry.timestamp && url.equals(entry.url) && title.equals(entry.title);
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(timestamp) * 31 + url.hashCode()) * 31 + title.hashCode();
    }
}
