package unnamed;

import java.util.Objects;

/**
 * One bubble of the agent chat as the screen shows it: role ("user" or "assistant"), text, extra
 * (the model's reasoning), eventText (the raw line of a tool-event bubble, which is what gets
 * saved) and ephemeral (the bubble still being streamed; it is not saved as an answer).
 */
public final class DisplayMessage {
    public final String role;
    public final String text;
    public final String extra;
    public final String eventText;
    public final boolean ephemeral;

    public DisplayMessage(String role, String text, String extra, String eventText, boolean ephemeral) {
        this.role = role;
        this.text = text;
        this.extra = extra;
        this.eventText = eventText;
        this.ephemeral = ephemeral;
    }

    /**
     * The default-argument form: a set mask bit means that parameter takes its default (bit 2
     * extra = null, bit 3 ephemeral = false, bit 5 eventText = null). Bit 3 clear marks the live
     * streaming bubble, the one call that passes ephemeral = true.
     */
    public DisplayMessage(String role, String text, String extra, String eventText, int mask) {
        this(role, text, (mask & 4) != 0 ? null : extra, (mask & 32) != 0 ? null : eventText, (mask & 8) == 0);
    }

    /**
     * copy(...): a set mask bit keeps that field of the message (bit 1 text, bit 2 extra, bit 3
     * ephemeral); bit 3 clear ends the streaming state.
     */
    public static DisplayMessage copyWith(DisplayMessage message, String text, String extra, int mask) {
        return new DisplayMessage(message.role, (mask & 2) != 0 ? message.text : text, (mask & 4) != 0 ? message.extra : extra,
                message.eventText, (mask & 8) != 0 && message.ephemeral);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DisplayMessage)) return false;
        DisplayMessage o = (DisplayMessage) other;
        return ephemeral == o.ephemeral && role.equals(o.role) && text.equals(o.text) && Objects.equals(extra, o.extra)
                && Objects.equals(eventText, o.eventText);
    }

    @Override
    public int hashCode() {
        return Objects.hash(role, text, extra, eventText, ephemeral);
    }

    @Override
    public String toString() {
        return "DisplayMessage(role=" + role + ", text=" + text + ", extra=" + extra + ", eventText=" + eventText
                + ", ephemeral=" + ephemeral + ")";
    }
}
