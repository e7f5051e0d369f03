// Stand-in for org.nibor.autolink's LinkSpan (renamed): a link's type and its [begin, end) in the text.
package unnamed;

public final class LinkSpan {
    public final LinkType type;
    public final int beginIndex;
    public final int endIndex;

    public LinkSpan(LinkType type, int beginIndex, int endIndex) {
        this.type = type;
        this.beginIndex = beginIndex;
        this.endIndex = endIndex;
    }
}
