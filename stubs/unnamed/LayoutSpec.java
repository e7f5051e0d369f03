// Stand-in for a renamed Compose ui.node internal: the one shared scratch spec a node's block fills (key and flag), then measured by key.
package unnamed;

public class LayoutSpec {
    /** What a spec is measured by. */
    public interface Key {
        Object measure(int width, int height, int depth);
    }

    public Key key;
    /** Set by SetEnabledAction. */
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean flag;
    public int width, height, depth;
    public Object result;
}
