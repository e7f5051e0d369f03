// Stand-in for a Kotlin bound function reference class (renamed, merged by kind; 5 is BackDispatcher::updateEnabledCallbacks); hands on to kotlin-stdlib's FunctionReferenceImpl.
package unnamed;

public final class BoundMethodRef extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    private final byte kind;

    public BoundMethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ((BackDispatcher) getBoundReceiver()).updateEnabledCallbacks();
        return kotlin.Unit.INSTANCE;
    }
}
