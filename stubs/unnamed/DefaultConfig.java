// Stand-in for the renamed Modifier.Node that AbstractConfigHolder creates by default (a node with a scale) and VectorNodeFactory creates (a node with a block).
package unnamed;

public class DefaultConfig extends Config {
    public float scale;
    /** The block a VectorNodeFactory's node runs. */
    public kotlin.jvm.functions.Function2 source;

    public DefaultConfig() {
    }

    public DefaultConfig(kotlin.jvm.functions.Function2 source) {
        this.source = source;
    }
}
