// Stand-in for kotlin.Unit's holder under its short renamed name; `a` is kotlin-stdlib's Unit.INSTANCE (as UnitValue.a).
package unnamed;

import kotlin.Unit;

public final class xt3 {
    public static final Unit a = Unit.INSTANCE;

    private xt3() {
    }
}
