package unnamed;

import java.util.List;

/** Adds an error to the agent's bubble list; the kind picks the form. */
public final class ErrorUpdate implements Callback {
    public final Throwable error;
    public final byte kind;

    public ErrorUpdate(Throwable error, byte kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        List messages = (List) value;
        switch (this.kind) {
            case 1: {
                // A failed turn ends with an assistant bubble "Chat failed: <message>" (the legacy import leaves such lines out).
                String message = this.error.getMessage();
                if (message == null) {
                    message = this.error.getClass().getSimpleName();
                }
                return CollectionOps.plus(messages, new DisplayMessage("assistant", UiStrings.get().chatFailedPrefix() + message, null, null, false));
            }
            default:
                throw new IllegalStateException("ErrorUpdate kind " + this.kind);
        }
    }
}
