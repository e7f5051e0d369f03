/*
 * Wraps FlowCollector.emit as a three-argument function object, so a collector, a value and a
 * continuation can be handed to code that takes a Function3.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitReference extends FunctionReferenceBase implements Function3 {

    public static final EmitReference INSTANCE = new EmitReference(3, FlowCollector.class, "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // The casts throw ClassCastException unless the first argument is a FlowCollector and the
        // third a Continuation; emit's result is returned as is.
        return ((FlowCollector)p0).emit(p1, (Continuation)p2);
    }

    public EmitReference(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }
}
