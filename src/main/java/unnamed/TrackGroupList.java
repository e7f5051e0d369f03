/*
 * Holds an immutable copy of a list of track groups, with a shared EMPTY instance; it answers
 * whether a track of a given type is selected and compares and hashes by its group list.
 */
package unnamed;

public final class TrackGroupList {

    public static final TrackGroupList EMPTY;
    public final ImmutableList groups;

    static {
        ImmutableListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
        EMPTY = new TrackGroupList(TrackGroupArrayInput.EMPTY);
        String fieldKey = BundleKeys.FIRST;
    }

    public TrackGroupList(TrackGroupArrayInput input) {
        super();
        this.groups = ImmutableList.copyOf(input);
    }

    /**
     * Only each group's first selected flag matters: the group's type is compared and the inner
     * loop breaks, so a group with no selected flag is never compared; flags {false, true} on a
     * group match that group's type.
     */
    public final boolean isTrackSelected(int trackType) {
        int groupIndex = 0;
        while (true) {
            ImmutableList groups = this.groups;
            if (groupIndex >= groups.size()) {
                return false;
            }

            TrackGroupHolder holder = (TrackGroupHolder) groups.get(groupIndex);
            boolean[] selected = holder.selected;
            int length = selected.length;
            int i = 0;
            while (i < length) {
                if (!selected[i]) {
                    ++i;
                    continue;
                }

                if (holder.group.type == trackType) {
                    return true;
                }

                break;
            }

            ++groupIndex;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Requires the exact same runtime class before comparing the groups with
        // ImmutableList.equals.
        if (other == null || TrackGroupList.class != other.getClass()) {
            return false;
        }

        return this.groups.equals(((TrackGroupList) other).groups);
    }

    @Override
    public final int hashCode() {
        return this.groups.hashCode();
    }
}
