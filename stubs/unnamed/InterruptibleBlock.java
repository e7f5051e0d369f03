// Stand-in for the block runInterruptible runs (renamed kotlin Function0); call() is another spelling of invoke().
package unnamed;

import kotlin.jvm.functions.Function0;

public interface InterruptibleBlock extends Function0<Object> {
    default Object call() {
        return invoke();
    }
}
