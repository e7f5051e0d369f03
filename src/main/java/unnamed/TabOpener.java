package unnamed;

/** Opens a URL as a new in-app Browser tab for the agent (url -> Boolean): false when the Browser has no room for another tab. */
public interface TabOpener extends Callback {
}
