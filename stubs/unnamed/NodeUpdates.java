// Stand-in for Compose runtime's Updater.set / Updater.init under the names FileRow uses; hands on to IntHelper.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class NodeUpdates {
    private NodeUpdates() {
    }

    public static void set(Function2 setter, ScopeState composer, Object value) {
        IntHelper.set(setter, composer, value);
    }

    public static void run(ScopeState composer, Function2 setter) {
        IntHelper.applyHash(composer, setter);
    }
}
