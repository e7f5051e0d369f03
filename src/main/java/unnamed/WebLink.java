package unnamed;

/** A link in rendered text that points at an http(s) address. */
public final class WebLink extends LinkTarget {
    public final String url;

    public WebLink(String url) {
        this.url = url;
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof WebLink && this.url.equals(((WebLink) obj).url));
    }

    public int hashCode() {
        return this.url.hashCode();
    }

    public String toString() {
        return "Web(url=" + this.url + ")";
    }
}
