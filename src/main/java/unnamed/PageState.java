package unnamed;

/**
 * What the browser shows for one tab: id, title, URL, whether it is loading, the load progress
 * (0-100), whether it can go back or forward, a flag no present code sets, and the error text
 * ("" when none).
 */
public final class PageState {
    public final int id;
    public final String title;
    public final String url;
    public final boolean loading;
    public final int progress;
    public final boolean canGoBack;
    public final boolean canGoForward;
    public final boolean marked;
    public final String error;

    public PageState(int id, String title, String url, boolean loading, int progress, boolean canGoBack, boolean canGoForward, boolean marked, String error) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.loading = loading;
        this.progress = progress;
        this.canGoBack = canGoBack;
        this.canGoForward = canGoForward;
        this.marked = marked;
        this.error = error;
    }

    /**
     * The data-class copy: a set bit of mask keeps the old value (bit 0 id, 1 title, 2 url,
     * 3 loading, 4 progress, 5 canGoBack, 6 canGoForward, 7 marked, 8 error); the id is always kept.
     */
    public static PageState copy(PageState state, String title, String url, boolean loading, int progress, boolean canGoBack, boolean canGoForward, boolean marked, String error, int mask) {
        return new PageState(
                state.id,
                (mask & 2) != 0 ? state.title : title,
                (mask & 4) != 0 ? state.url : url,
                (mask & 8) != 0 ? state.loading : loading,
                (mask & 16) != 0 ? state.progress : progress,
                (mask & 32) != 0 ? state.canGoBack : canGoBack,
                (mask & 64) != 0 ? state.canGoForward : canGoForward,
                (mask & 128) != 0 ? state.marked : marked,
                (mask & 256) != 0 ? state.error : error);
    }

    /** copy under the name the renderer-crash handler calls. */
    public static PageState copyWith(PageState state, String title, String url, boolean loading, int progress, boolean canGoBack, boolean canGoForward, boolean marked, String error, int mask) {
        return copy(state, title, url, loading, progress, canGoBack, canGoForward, marked, error, mask);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PageState)) {
            return false;
        }
        PageState s = (PageState) other;
        return id == s.id && title.equals(s.title) && url.equals(s.url) && loading == s.loading && progress == s.progress
                && canGoBack == s.canGoBack && canGoForward == s.canGoForward && marked == s.marked && error.equals(s.error);
    }

    @Override
    public int hashCode() {
        int h = id;
        h = h * 31 + title.hashCode();
        h = h * 31 + url.hashCode();
        h = h * 31 + Boolean.hashCode(loading);
        h = h * 31 + progress;
        h = h * 31 + Boolean.hashCode(canGoBack);
        h = h * 31 + Boolean.hashCode(canGoForward);
        h = h * 31 + Boolean.hashCode(marked);
        return h * 31 + error.hashCode();
    }
}
