package unnamed;

/**
 * One web search hit: its title, the page URL and the snippet text.
 */
public final class WebResult {
    public final String title;
    public final String url;
    public final String snippet;

    public WebResult(String title, String url, String snippet) {
        this.title = title;
        this.url = url;
        this.snippet = snippet;
    }

    @Override
    public String toString() {
        return "WebResult(title=" + title + ", url=" + url + ", snippet=" + snippet + ')';
    }
}
