// Stand-in for Compose runtime's Composer; the host's composer is one, so (Composer) casts hold.
package unnamed;

public class Composer extends ScopeState {
    public Composer(LayoutNode rootNode, LocalMap locals) {
        super(rootNode, locals);
    }
}
