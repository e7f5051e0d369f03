package unnamed;

import kotlin.jvm.functions.Function1;

/** Callbacks merged by kind. 0: a channel logo's load state; a failed load stores the logo's URL in the failed-logo state, so the row shows its placeholder instead. */
public final class qd1 implements Function1 {
    public final Object a;
    public final StateHolder b;
    public final byte kind;

    public qd1(Object a, StateHolder b, byte kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state) {
        if (kind == 0 && state instanceof Throwable) {
            b.setValue(((CoverUrlHolder) a).getUrl());
        }
        return kotlin.Unit.INSTANCE;
    }
}
