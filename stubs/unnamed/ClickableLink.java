// Stand-in for Compose's LinkAnnotation.Url (renamed): a url, its styles and the listener a tap calls (none: the url is not opened here).
package unnamed;

public final class ClickableLink {
    public final String url;
    public final LinkStyles styles;
    public final LinkInteractionListener listener;

    public ClickableLink(String url, LinkStyles styles, LinkInteractionListener listener) {
        this.url = url;
        this.styles = styles;
        this.listener = listener;
    }
}
