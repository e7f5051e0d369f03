package unnamed;

import java.util.Collections;
import kotlin.jvm.functions.Function0;

/** The storage screen's remembered initial values (kind): 21 the active pane (none yet: ""), 22 a no-op pane activation, 23 the root, 25 the app path, 26 the SAF folder id, 27 the SAF stack, 28 the selection. */
public final class InitLambda implements Function0 {
    public final byte kind;

    public InitLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 22:
                return kotlin.Unit.INSTANCE;
            case 23:
                return MathUtil.mutableStateOf(StorageRoot.APP_STORAGE);
            case 21:
            case 25:
            case 26:
                return MathUtil.mutableStateOf("");
            case 27:
                return MathUtil.mutableStateOf(Collections.emptyList());
            case 28:
                return MathUtil.mutableStateOf(Collections.emptySet());
            default:
                throw new IllegalStateException("InitLambda kind " + kind);
        }
    }
}
