package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The app's function references, one body per kind.
 * Kind 0: UrlHostValidator::validateUrl with its default resolver, as RssRepository's host guard:
 * the refusal message for a URL that is not a public http(s) address, else null.
 */
public final class FunctionReference extends FunctionReferenceImpl implements Function1 {
    public final byte kind;

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return UrlHostValidator.validateUrl((String) arg, UrlHostValidator.dnsResolver);
            default:
                throw new IllegalStateException("FunctionReference kind " + this.kind);
        }
    }
}
