// Stand-in for a renamed holder (short name wj1): holds kotlinx.coroutines' CLOSED segment symbol (CLOSED) and the agent's new-task button label (newTaskButtonLabel).
package unnamed;

public final class wj1 {
    private wj1() {
    }

    /**
     * kotlinx.coroutines' CLOSED segment marker (ConcurrentLinkedList's Symbol "CLOSED"), which
     * SharedUtils.isClosedSegment reads.
     */
    public static final Object CLOSED = new kotlinx.coroutines.internal.Symbol("CLOSED");

    /** The label of the agent's new-task confirm button (LambdaContent 8). */
    public static final ComposableBlock newTaskButtonLabel = new ComposableBlock(-1040137072, false, (kotlin.jvm.functions.Function3) (s, c, ch) -> {
        TextKt.Text(ProviderNames.activeConfig().newTask(), null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, (ScopeState) c, 0, 0, 0x20004);
        return kotlin.Unit.INSTANCE;
    });
}
