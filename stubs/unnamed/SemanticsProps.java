// Stand-in for Compose ui.semantics' SemanticsProperties (renamed holder): the keys the selectable node sets.
package unnamed;

public final class SemanticsProps {
    public static final SemanticsKey SELECTED = new SemanticsKey("Selected");
}
