// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl (renamed); hands on to kotlin-stdlib's FunctionReferenceImpl.
package unnamed;

public abstract class FunctionReferenceBase extends kotlin.jvm.internal.FunctionReferenceImpl {
    public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
