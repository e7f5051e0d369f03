/*
 * Config holder that creates a DefaultConfig bound to its Function2 and rebinds existing configs
 * to it. Two factories are equal only when they hold the same Function2 instance by reference, and
 * the hash comes from that function.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

final class VectorNodeFactory extends AbstractConfigHolder {

    public final Function2 source;

    public VectorNodeFactory(Function2 source) {
        this.source = source;
    }

    @Override
    public final Config createDefault() {
        return new DefaultConfig(this.source);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof VectorNodeFactory) && this.source == ((VectorNodeFactory) other).source);
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }

    @Override
    public final void bindSource(Config config) {
        ((DefaultConfig) config).source = this.source;
    }
}
