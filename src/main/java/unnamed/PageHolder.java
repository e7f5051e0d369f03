/*
 * Holds one PageSource, fixed at construction.
 */
package unnamed;

public final class PageHolder {
    public final PageSource pageSource;

    public PageHolder(PageSource pageSource, PageOptions pageOptions) {
        this.pageSource = pageSource;
    }
}
