// Stand-in for kotlin.jvm.functions.Function0 under a renamed name (a () -> T value); now() is another spelling of invoke().
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Thunk extends Function0<Object> {
    default Object now() {
        return invoke();
    }

    /** resume() is a third spelling of invoke(); an implementation overrides one of the two. */
    default Object resume() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return resume();
    }
}
