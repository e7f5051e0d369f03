// Stand-in for Compose runtime's Updater.set / Updater.init (renamed holder; IntHelper does the work).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(Function2 setter, ScopeState composer, Object value) {
        IntHelper.set(setter, composer, value);
    }

    public static void apply(ScopeState composer, Function2 setter) {
        IntHelper.applyHash(composer, setter);
    }
}
