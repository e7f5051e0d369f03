package unnamed;

/**
 * A chat whose settings lack a value; SwitchFunction kind 10 adds the error naming it to its list.
 */
public final class ModelChatHolder {
    public final String name;

    public ModelChatHolder(String name) {
        this.name = name;
    }
}
