// Stand-in for Compose runtime's CompositionContext as a subcompose layout keeps it (renamed): the composer its slots compose under.
package unnamed;

public class ParentContext {
    public final ScopeState composer;

    public ParentContext(ScopeState composer) {
        this.composer = composer;
    }
}
