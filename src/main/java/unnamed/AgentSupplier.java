package unnamed;

import kotlin.jvm.functions.Function0;

/** AgentSession's default suppliers, one body per kind. */
public final class AgentSupplier implements Function0 {
    public final byte kind;

    public AgentSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 19:
                // Default feed state: no feeds shown to the agent.
                return EmptyItems.INSTANCE;
            default:
                throw new IllegalStateException("AgentSupplier kind " + this.kind);
        }
    }
}
