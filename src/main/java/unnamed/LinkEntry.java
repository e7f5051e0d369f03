package unnamed;

/** One link scraped from a browser tab's page: title (at most 100 chars), URL and kind. */
public final class LinkEntry {
    public final String title;
    public final String url;
    public final LinkKind kind;

    public LinkEntry(String title, String url, LinkKind kind) {
        this.title = title;
        this.url = url;
        this.kind = kind;
    }
}
