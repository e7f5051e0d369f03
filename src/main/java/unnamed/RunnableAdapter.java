package unnamed;

import kotlin.jvm.functions.Function0;

/** Runnables over the app's () -> Unit tasks; the kind says whose. */
public final class RunnableAdapter implements Runnable {
    public final Function0 task;
    public final byte kind;

    public RunnableAdapter(Function0 task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                // AgentSession.runAsync: one background step on the agent's worker thread.
                this.task.invoke();
                return;
            default:
                throw new IllegalStateException("RunnableAdapter kind " + this.kind);
        }
    }
}
