// Stand-in for renamed merged default-value lambdas of composition locals (by kind; 12 and 26 are the locals of FilterUtil and SharedDispatcherHolder): read where nothing provides the local, they fail as Compose's locals do.
package unnamed;

public final class DefaultValueFactory implements kotlin.jvm.functions.Function0 {
    public final byte kind;

    public DefaultValueFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("CompositionLocal not present (default " + kind + ")");
    }
}
