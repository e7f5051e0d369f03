// Stand-in for kotlin.jvm.functions.Function1 (renamed): the real Function1 with the other names callers use.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Callback extends Function1 {
    /** invoke under the name ComputedValueHolder calls. */
    default Object compute(Object value) {
        return invoke(value);
    }

    /** invoke under its short name. */
    default Object a(Object value) {
        return invoke(value);
    }

    /** invoke under the name a builder's content lambda is called by. */
    default Object register(Object value) {
        return invoke(value);
    }

    /** invoke under the name a consumer is called by. */
    default Object accept(Object value) {
        return invoke(value);
    }
}
