// Stand-in for Compose foundation's LazyListInterval: the key and content-type functions and the item content of one items() call.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyListInterval {
    public final Function1 key;
    public final Function1 type;
    public final Function4 item;

    public LazyListInterval(Function1 key, Function1 type, Function4 item) {
        this.key = key;
        this.type = type;
        this.item = item;
    }
}
