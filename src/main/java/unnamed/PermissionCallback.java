package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Activity-result callbacks that need nothing from their activity, one body per kind.
 * Kind 8: the answer to MainActivity's POST_NOTIFICATIONS request; either answer is fine (the
 * notices just aren't posted without it), so it is taken as it comes.
 */
public final class PermissionCallback implements Function1<Object, Object> {
    public final byte kind;

    public PermissionCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        switch (this.kind) {
            case 8:
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("PermissionCallback kind " + this.kind);
        }
    }
}
