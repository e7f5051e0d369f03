package unnamed;

/** A folder tree the user granted through the Storage Access Framework, as kept in commander_saf_roots.json. */
public final class SafFolder {
    public final long addedAt;
    public final String uri;
    public final String name;
    /** The key a pane saves for its chosen folder: the tree Uri. */
    public final String id;
    /** The folder's own path segments, shown before the subfolders opened under it. */
    public final java.util.List<String> segments;

    public SafFolder(long addedAt, String uri, String name) {
        this.addedAt = addedAt;
        this.uri = uri;
        this.name = name;
        this.id = uri;
        this.segments = java.util.Collections.singletonList(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SafFolder)) return false;
        SafFolder other = (SafFolder) o;
        return addedAt == other.addedAt && uri.equals(other.uri) && name.equals(other.name);
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(addedAt) * 31 + uri.hashCode()) * 31 + name.hashCode();
    }

    @Override
    public String toString() {
        return "SafFolder(addedAt=" + addedAt + ", uri=" + uri + ", name=" + name + ')';
    }
}
