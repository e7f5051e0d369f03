package unnamed;

/** One link scraped from a browser tab's page: title (at most 100 chars), URL and kind. */
public final class LinkEntry {
    public final String title;
    public final String url;
    public final LinkKind kind;
    /** Title and URL under the names ComposeLambda's list reads. */
    public final String label;
    public final String value;

    public LinkEntry(String title, String url, LinkKind kind) {
        this.title = title;
        this.url = url;
        this.kind = kind;
        this.label = title;
        this.value = url;
    }
}
