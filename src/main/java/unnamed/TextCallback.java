package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * NEW (not a first-commit file; waits here for AgentSession). The streaming callbacks DispatchTask
 * hands to ChatClient.streamChat: each appends its delta to its buffer and shows the buffer in the
 * turn's assistant bubble at index, unless the turn was stopped or became stale. Kind 0 is the
 * answer text, kind 1 the reasoning (the bubble's extra).
 */
public final class TextCallback implements Consumer<String> {
    public final AgentSession agent;
    public final Turn turn;
    public final int index;
    public final StringBuilder buffer;
    public final byte kind;

    public TextCallback(AgentSession agent, Turn turn, int index, StringBuilder buffer, byte kind) {
        this.agent = agent;
        this.turn = turn;
        this.index = index;
        this.buffer = buffer;
        this.kind = kind;
    }

    @Override
    public final void accept(String delta) {
        this.buffer.append(delta);
        AgentSession agent = this.agent;
        synchronized (agent.lock) {
            if (this.turn.cancelled || agent.isStale(this.turn)) {
                return;
            }
            List current = (List) agent._messages.getValue();
            if (this.index < 0 || this.index >= current.size()) {
                return;
            }
            DisplayMessage bubble = (DisplayMessage) current.get(this.index);
            String text = this.buffer.toString();
            ArrayList updated = new ArrayList(current);
            // Mask 0b1100 keeps extra and the streaming flag (answer text); 0b1010 keeps text and the flag (reasoning).
            updated.set(this.index, this.kind == 0 ? DisplayMessage.copyWith(bubble, text, null, 12) : DisplayMessage.copyWith(bubble, null, text, 10));
            agent._messages.updateState(null, updated);
        }
    }
}
