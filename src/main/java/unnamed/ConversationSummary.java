/*
 * An immutable value for one row of the saved-chats list; equals and hashCode both use all six
 * fields, so rows that differ in any of them, the message count included, compare unequal.
 */
package unnamed;

/** What the saved-chats list shows of one conversation file. */
public final class ConversationSummary {
    public final int messageCount;
    public final String id;
    public final String name;
    public final String createdAt;
    public final String updatedAt;
    /** The first user line, tags stripped, at most 60 characters. */
    public final String preview;

    public ConversationSummary(int messageCount, String id, String name, String createdAt, String updatedAt, String preview) {
        this.messageCount = messageCount;
        this.id = id;
        this.name = name;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.preview = preview;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConversationSummary)) return false;
        ConversationSummary o = (ConversationSummary) other;
        // Calls equals on each string field directly, so id, name, createdAt, updatedAt and
        // preview must be non-null.
        return messageCount == o.messageCount && id.equals(o.id) && name.equals(o.name) && createdAt.equals(o.createdAt)
                && updatedAt.equals(o.updatedAt) && preview.equals(o.preview);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes messageCount and hashes the same six fields that equals compares, so
        // equal summaries hash alike.
        return java.util.Objects.hash(messageCount, id, name, createdAt, updatedAt, preview);
    }

    @Override
    public String toString() {
        return "ConversationSummary(id=" + id + ", name=" + name + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt
                + ", messageCount=" + messageCount + ", preview=" + preview + ")";
    }
}
