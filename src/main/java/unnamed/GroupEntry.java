package unnamed;

/** One opened subfolder on a pane's SAF stack: label is its document Uri, segment its display name (one path segment). */
public final class GroupEntry {
    public final Object label;
    public final Object segment;

    public GroupEntry(Object label, Object segment) {
        this.label = label;
        this.segment = segment;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GroupEntry && Equality.areEqual(label, ((GroupEntry) o).label) && Equality.areEqual(segment, ((GroupEntry) o).segment);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(label, segment);
    }
}
