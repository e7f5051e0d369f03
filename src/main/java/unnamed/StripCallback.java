package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Transforms of the agent's bubble list at one index; the kind picks the transform. */
public final class StripCallback implements Callback {
    public final int index;
    public final byte kind;

    public StripCallback(int index, byte kind) {
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        List messages = (List) value;
        switch (this.kind) {
            case 2: {
                // A reply stopped before any text: its empty streaming bubble goes away.
                if (this.index < 0 || this.index >= messages.size()) {
                    return messages;
                }
                ArrayList updated = new ArrayList(messages);
                updated.remove(this.index);
                return updated;
            }
            default:
                throw new IllegalStateException("StripCallback kind " + this.kind);
        }
    }
}
