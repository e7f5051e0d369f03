/*
 * Wraps an int group id as an Mp4GroupKey with value semantics: two instances are equal exactly
 * when their ids match, and the id itself serves as the hash code.
 */
package unnamed;

public final class AlternateGroupId implements Mp4GroupKey {
    public final int groupId;

    public AlternateGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AlternateGroupId)) {
            return false;
        } else {
            return this.groupId == ((AlternateGroupId) other).groupId;
        }
    }

    @Override
    public int hashCode() {
        return this.groupId;
    }

    @Override
    public String toString() {
        return "Mp4AlternateGroup: " + this.groupId;
    }
}
