package unnamed;

/**
 * A video found on a browser page: its URL, how it is streamed, the page it was found on, a title
 * (the shortened page title) and the quality label ("720p", or "").
 */
public final class MediaCandidate {
    public final String url;
    public final StreamType type;
    /** The same stream type, under the name other callers read. */
    public final StreamType kind;
    public final String pageUrl;
    public final String title;
    public final String quality;
    /** The same quality label, under the name WebViewChromeClient reads. */
    public final String referer;

    public MediaCandidate(String url, StreamType type, String pageUrl, String title, String quality) {
        this.url = url;
        this.type = type;
        this.kind = type;
        this.pageUrl = pageUrl;
        this.title = title;
        this.quality = quality;
        this.referer = quality;
    }
}
