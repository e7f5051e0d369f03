package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Saved-chat jobs run on the agent session's worker, by kind: 9 deletes a saved chat's file, then
 * lists the saved chats again; 10 opens a saved chat: its transcript becomes the shown chat and its
 * messages (with a system prompt, never ending on an unanswered message) the model's conversation.
 */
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
            case 10: {
                AgentSession session = this.session;
                ChatRequest saved = session.sessionStore.loadConversation(this.id);
                if (saved == null) {
                    return Unit.INSTANCE;
                }
                ArrayList shown = new ArrayList();
                for (Object line : saved.history) {
                    DisplayMessage message = AgentSession.toMessage((StoredMessage) line);
                    if (message != null) {
                        shown.add(message);
                    }
                }
                List wire = session.withSystemPrompt(saved);
                synchronized (session.lock) {
                    // A turn of the chat shown before is stale from here on.
                    session.generation.incrementAndGet();
                    session.sessionId = saved.id;
                    session.streamText = saved.name;
                    session.systemMessages = new ArrayList(wire);
                    session._messages.setValue(shown);
                    session._isBusy.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("SessionTask kind " + this.kind);
        }
    }
}
