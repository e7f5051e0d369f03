package unnamed;

import kotlin.jvm.functions.Function2;

/** Composable lambdas merged by kind. 17: the source form's address label, the server URL for xtream, else the playlist URL. */
public final class l9 implements Function2 {
    public final StateHolder state;
    public final byte kind;

    public l9(StateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ScopeState c = (ScopeState) composer;
        if (c.shouldExecute((Integer) changed & 1, ((Integer) changed & 3) != 2)) {
            String label = "xtream".equals(state.getValue()) ? ProviderNames.activeConfig().serverUrl() : ProviderNames.activeConfig().playlistUrl();
            TextKt.Text(label, null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, c, 0, 0, 0x20004);
        } else {
            c.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
