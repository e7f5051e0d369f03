// Stand-in for kotlin.jvm.internal.PropertyReference0Impl (renamed): reads a property of a receiver (kind 3: State.value).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Chain implements Function0 {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final byte kind;

    public Chain(Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only kind 3 reads a value; other kinds throw, unlike Kotlin's reflective read.
        switch (this.kind) {
            case 3:
                return ((StateHolder) receiver).getValue();
            default:
                throw new IllegalStateException("Chain kind " + this.kind);
        }
    }
}
