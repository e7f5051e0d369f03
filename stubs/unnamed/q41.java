// Stand-in for Compose runtime's Composer under its other renamed name (q41: LambdaDispatcher, LoadingIndicatorAnimations); the host's composer is one, so (q41) casts hold.
package unnamed;

public class q41 extends ScopeState {
    public q41(LayoutNode rootNode, LocalMap locals) {
        super(rootNode, locals);
    }
}
