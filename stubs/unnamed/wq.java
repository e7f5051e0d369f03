// Stand-in: a renamed holder of the composable LambdaDispatcher kind 6 restarts (a, over a modifier), which is in no file of the app: what it draws can't be worked out, so it refuses.
package unnamed;

public final class wq {
    private wq() {
    }

    /** In no file of the app (nothing calls it): it refuses. */
    public static void a(UiModifier modifier, ScopeState composer, int changed) {
        throw new IllegalStateException("wq.a is not in this build");
    }
}
