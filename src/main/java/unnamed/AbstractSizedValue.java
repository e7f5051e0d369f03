/*
 * Continuation base exposed as a two-argument function: getArity reports 2, and toString uses
 * LambdaRenderer only when completion is null, otherwise the superclass text.
 */
package unnamed;

public abstract class AbstractSizedValue
extends BaseContinuation
implements kotlin.jvm.internal.FunctionBase {
    @Override
    public final int getArity() {
        return 2;
    }

    @Override
    public final String toString() {
        if (completion == null) {
            return LambdaRenderer.render(this);
        }
        return super.toString();
    }

    public AbstractSizedValue(kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
    }
}
