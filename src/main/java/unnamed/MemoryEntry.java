package unnamed;

/** One remembered bullet: its id, its type (user, fact, note), the file it sits in and its text. */
public final class MemoryEntry {
    public final String id;
    public final String type;
    public final String file;
    public final String text;

    public MemoryEntry(String id, String type, String file, String text) {
        this.id = id;
        this.type = type;
        this.file = file;
        this.text = text;
    }

    @Override
    public String toString() {
        return "MemoryEntry(id=" + id + ", type=" + type + ", file=" + file + ", text=" + text + ")";
    }
}
