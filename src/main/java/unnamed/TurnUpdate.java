package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Transforms of the agent's bubble list at one index after a turn; the kind picks the transform. */
public final class TurnUpdate implements Callback {
    public final int index;
    public final byte kind;

    public TurnUpdate(int index, byte kind) {
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        List messages = (List) value;
        switch (this.kind) {
            case 1: {
                // The model answered with empty text after running tools: the blank bubble says so.
                if (this.index < 0 || this.index >= messages.size()) {
                    return messages;
                }
                ArrayList updated = new ArrayList(messages);
                updated.set(this.index, new DisplayMessage("assistant", UiStrings.get().emptyModelReply(), null, null, false));
                return updated;
            }
            default:
                throw new IllegalStateException("TurnUpdate kind " + this.kind);
        }
    }
}
