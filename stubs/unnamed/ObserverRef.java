// Stand-in for a renamed Compose holder of a value getter (a lambda reading a state when drawing).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ObserverRef {
    public final Function0 getter;

    public ObserverRef(Function0 getter) {
        this.getter = getter;
    }

    public Object get() {
        return getter.invoke();
    }
}
