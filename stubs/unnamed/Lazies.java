// Stand-in for kotlin.LazyKt.lazy (renamed): a synchronized lazy value.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Lazies {
    private Lazies() {
    }

    public static LazyValue create(Function0 initializer) {
        return new LazyValue(initializer);
    }
}
