// Stand-in for Compose runtime's Updater.set / RecomposeScopeImplKt.updateChangedFlags under another renamed holder (m51); hands on to IntHelper.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class m51 {
    private m51() {
    }

    public static void f0(Function2 setter, ScopeState composer, Object value) {
        IntHelper.f0(setter, composer, value);
    }

    public static void b0(ScopeState composer, Function2 setter) {
        IntHelper.b0(composer, setter);
    }

    public static int i0(int flags) {
        return IntHelper.i0(flags);
    }
}
