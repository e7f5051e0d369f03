package unnamed;

/** ConversationStore's cached reading of one file: the file time it was read at, its summary and created_at. */
public final class ConversationCacheEntry {
    public final long lastModified;
    public final ConversationSummary summary;
    public final String createdAt;

    public ConversationCacheEntry(long lastModified, ConversationSummary summary, String createdAt) {
        this.lastModified = lastModified;
        this.summary = summary;
        this.createdAt = createdAt;
    }

    @Override
    public String toString() {
        return "CacheEntry(lastModified=" + lastModified + ", summary=" + summary + ", createdAt=" + createdAt + ")";
    }
}
