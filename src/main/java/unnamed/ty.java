package unnamed;

import kotlin.jvm.functions.Function0;

/** Actions merged by kind. 2: the source form's folder button opens the system folder picker (the tree launcher). */
public final class ty implements Function0 {
    public final Object target;
    public final byte kind;

    public ty(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 2) {
            throw new IllegalStateException("ty kind " + kind);
        }
        ((ResultLauncher) target).launch(null);
        return kotlin.Unit.INSTANCE;
    }
}
