/*
 * Wraps a three-argument Kotlin function as a ConfigProvider, storing it unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class ProviderHolder implements ConfigProvider {
    public final Function3 wrapped;

    public ProviderHolder(Function3 function3) {
        this.wrapped = function3;
    }
}
