// Stand-in for the holder of the quick-links menu's row composable (ComposeLambda kind 0); entryRow is in no file of the app and refuses.
package unnamed;

public final class ResourceHelpers {
    private ResourceHelpers() {
    }

    public static void entryRow(BrowserEntry entry, BrowserController controller, kotlin.jvm.functions.Function0 onDismiss, ScopeState composer, int changed) {
        throw new UnsupportedOperationException("ResourceHelpers.entryRow is in no file of the app");
    }
}
