// Stand-in for kotlin.coroutines.AbstractCoroutineContextKey (renamed), with its base key and cast function readable; hands on to kotlin-stdlib's class.
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextKey;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public class DispatcherKey extends AbstractCoroutineContextKey {
    public final CoroutineContext.Key baseKey;
    public final Function1 factory;

    public DispatcherKey(CoroutineContext.Key baseKey, Function1 factory) {
        super(baseKey, factory);
        this.baseKey = baseKey;
        this.factory = factory;
    }
}
