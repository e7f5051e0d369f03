// Stand-in for Compose foundation's Box(modifier) without content (renamed holder): a node sized and drawn by its modifier.
package unnamed;

public final class ComposeHost {
    private ComposeHost() {
    }

    public static void layout(UiModifier modifier, ScopeState composer, int changed) {
        Layouts.Spacer(modifier, composer, changed);
    }
}
