package unnamed;

/**
 * One transcript line of a saved chat: kind "user", "agent" or "event", its text, and a ref (the
 * agent's reasoning; blank when there is none). Stored as {"k", "t", "r"}.
 */
public final class StoredMessage {
    public final String kind;
    public final String text;
    public final String ref;

    public StoredMessage(String kind, String text, String ref) {
        this.kind = kind;
        this.text = text;
        this.ref = ref;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StoredMessage)) return false;
        StoredMessage o = (StoredMessage) other;
        return kind.equals(o.kind) && text.equals(o.text) && ref.equals(o.ref);
    }

    @Override
    public int hashCode() {
        return (kind.hashCode() * 31 + text.hashCode()) * 31 + ref.hashCode();
    }

    @Override
    public String toString() {
        return "StoredMessage(kind=" + kind + ", text=" + text + ", ref=" + ref + ")";
    }
}
