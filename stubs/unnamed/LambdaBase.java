// Stand-in for kotlin.jvm.internal.Lambda (renamed); extends kotlin-stdlib's Lambda with its arity.
package unnamed;

import kotlin.jvm.internal.Lambda;

public abstract class LambdaBase<R> extends Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
