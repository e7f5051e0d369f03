// Stand-in for Compose ui.semantics' SemanticsActions (renamed holder): the action keys scroll containers set.
package unnamed;

public final class ActionKeys {
    public static final SemanticsKey OBSERVE_SCROLL = new SemanticsKey("ScrollToIndex");
    public static final SemanticsKey SCROLL_BY = new SemanticsKey("ScrollBy");
}
