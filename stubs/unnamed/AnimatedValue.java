// Stand-in for Compose ui.semantics' ScrollAxisRange (renamed): the scroll position and its maximum, read through functions.
package unnamed;

import kotlin.jvm.functions.Function0;

public class AnimatedValue {
    public final Function0 source;
    public final Function0 maxValue;

    public AnimatedValue(Function0 source, Function0 maxValue) {
        this.source = source;
        this.maxValue = maxValue;
    }
}
