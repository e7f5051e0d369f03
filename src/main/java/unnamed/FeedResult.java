package unnamed;

import java.util.List;

/** A fetched feed: its title and its entries (FeedEntry), at most 200. */
public final class FeedResult {
    public final String title;
    public final List items;

    public FeedResult(String title, List items) {
        this.title = title;
        this.items = items;
    }
}
