// Stand-in for the bound property references Kotlin compiles into a merged class (renamed; kind 4: State::value).
package unnamed;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class PropertyRef extends PropertyReference0Impl {
    public final byte kind;

    public PropertyRef(Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 4:
                return ((StateHolder) getBoundReceiver()).getValue();
            default:
                throw new IllegalStateException("PropertyRef kind " + kind);
        }
    }
}
