package unnamed;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Saved-chat jobs run on the agent session's worker, by kind: 9 deletes a saved chat's file, then lists the saved chats again. */
public final class SessionTask implements Function0 {
    public final AgentSession session;
    public final String id;
    public final byte kind;

    public SessionTask(AgentSession session, String id, byte kind) {
        this.session = session;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 9: {
                ConversationStore store = this.session.sessionStore;
                synchronized (store.lock) {
                    // fileFor takes only well-formed ids; listSummaries drops the cache entry of a gone file.
                    File file = store.fileFor(this.id);
                    if (file != null) {
                        file.delete();
                    }
                }
                this.session.publishResult();
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("SessionTask kind " + this.kind);
        }
    }
}
