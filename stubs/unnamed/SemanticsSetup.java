// Stand-in for Compose ui.semantics' defaults a scroll container sets (renamed holder): it is a traversal group.
package unnamed;

public final class SemanticsSetup {
    public static final SemanticsKey IS_TRAVERSAL_GROUP = new SemanticsKey("IsTraversalGroup");

    public static void applyDefaults(SemanticsReceiver receiver) {
        receiver.set(IS_TRAVERSAL_GROUP, Boolean.TRUE);
    }
}
