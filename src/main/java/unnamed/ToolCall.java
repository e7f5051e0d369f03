package unnamed;

/** One tool call the model asked for: its call id, the tool name and the JSON argument text. */
public final class ToolCall {
    public final String id;
    public final String name;
    public final String arguments;

    public ToolCall(String id, String name, String arguments) {
        this.id = id;
        this.name = name;
        this.arguments = arguments;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToolCall)) return false;
        ToolCall o = (ToolCall) other;
        return id.equals(o.id) && name.equals(o.name) && arguments.equals(o.arguments);
    }

    @Override
    public int hashCode() {
        return (id.hashCode() * 31 + name.hashCode()) * 31 + arguments.hashCode();
    }

    @Override
    public String toString() {
        return "ToolCall(id=" + id + ", name=" + name + ", arguments=" + arguments + ")";
    }
}
