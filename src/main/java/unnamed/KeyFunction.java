package unnamed;

import java.util.Comparator;

/** Merged ordering lambdas; the kind picks the order. */
public final class KeyFunction implements Comparator<Object> {
    public final byte kind;

    public KeyFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 13:
                // Guide programmes by start time.
                return Long.compare(((Program) a).start, ((Program) b).start);
            default:
                throw new IllegalStateException("KeyFunction kind " + this.kind);
        }
    }
}
