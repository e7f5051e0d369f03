package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * A saved RSS feed: id (8 hex digits of the URL's SHA-1), URL, title, whether matching items are
 * downloaded automatically, the lowercase keywords, when it was added and last fetched, the last
 * error (empty when none), and poFlag (only public hosts may be fetched).
 */
public final class Feed {
    public final String id;
    public final String url;
    public final String title;
    public final boolean autoDownload;
    public final List keywords;
    public final long addedAt;
    public final long fetchedAt;
    public final String error;
    public final boolean poFlag;

    public Feed(String id, String url, String title, boolean autoDownload, List keywords, long addedAt,
                long fetchedAt, String error, boolean poFlag) {
        this.id = id;
        this.url = url;
        this.title = title;
        this.autoDownload = autoDownload;
        this.keywords = keywords;
        this.addedAt = addedAt;
        this.fetchedAt = fetchedAt;
        this.error = error;
        this.poFlag = poFlag;
    }

    /**
     * copy$default: a set bit of [mask] keeps the feed's own value (bit 2 title, 3 autoDownload,
     * 4 keywords, 6 fetchedAt, 7 error); id, url, addedAt and poFlag are always kept.
     */
    public static Feed copy(Feed feed, String title, boolean autoDownload, List keywords, long fetchedAt, String error, int mask) {
        return new Feed(feed.id, feed.url,
                (mask & 4) != 0 ? feed.title : title,
                (mask & 8) != 0 ? feed.autoDownload : autoDownload,
                (mask & 16) != 0 ? feed.keywords : keywords,
                feed.addedAt,
                (mask & 64) != 0 ? feed.fetchedAt : fetchedAt,
                (mask & 128) != 0 ? feed.error : error,
                feed.poFlag);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Feed)) return false;
        Feed other = (Feed) o;
        return autoDownload == other.autoDownload && addedAt == other.addedAt && fetchedAt == other.fetchedAt
                && poFlag == other.poFlag && id.equals(other.id) && url.equals(other.url) && title.equals(other.title)
                && keywords.equals(other.keywords) && error.equals(other.error);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, url, title, autoDownload, keywords, addedAt, fetchedAt, error, poFlag);
    }

    @Override
    public String toString() {
        return "Feed(id=" + id + ", url=" + url + ", title=" + title + ", autoDownload=" + autoDownload
                + ", keywords=" + keywords + ", addedAt=" + addedAt + ", fetchedAt=" + fetchedAt
                + ", error=" + error + ", poFlag=" + poFlag + ')';
    }
}
