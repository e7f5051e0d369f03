package unnamed;

/**
 * A chat whose provider failed; SwitchFunction kind 9 adds the provider's error message to its list.
 */
public final class ChatHolder {
    public final String provider;

    public ChatHolder(String provider) {
        this.provider = provider;
    }
}
