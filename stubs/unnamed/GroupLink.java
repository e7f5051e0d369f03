// Stand-in for media3 HLS content steering: a pathway clone (renamed): the new pathway id, the one it copies and how its URIs change.
package unnamed;

public class GroupLink {
    public final String parentId;
    public final String childId;
    public final LinkInfo info;

    public GroupLink(String parentId, String childId, LinkInfo info) {
        this.parentId = parentId;
        this.childId = childId;
        this.info = info;
    }
}
