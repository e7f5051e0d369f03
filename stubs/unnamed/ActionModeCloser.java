// Stand-in for Compose ui's text-toolbar hide hook (renamed): closes the toolbar state when no action mode started.
package unnamed;

public interface ActionModeCloser {
    void close();
}
