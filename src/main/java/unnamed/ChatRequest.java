package unnamed;

import java.util.List;

/** A saved conversation as loaded: its id, name and times, the wire messages (WireMessage) and the transcript (StoredMessage). */
public final class ChatRequest {
    public final String id;
    public final String name;
    public final String createdAt;
    public final String updatedAt;
    public final List messages;
    public final List history;

    public ChatRequest(String id, String name, String createdAt, String updatedAt, List messages, List history) {
        this.id = id;
        this.name = name;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.messages = messages;
        this.history = history;
    }

    @Override
    public String toString() {
        return "Conversation(id=" + id + ", name=" + name + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt
                + ", messages=" + messages + ", transcript=" + history + ")";
    }
}
