/*
 * An immutable value for one room chat line; equality and hashing use all four fields, so two
 * lines with the same time, nick, text and sender flag compare equal.
 */
package unnamed;

/** One line of the room chat: time (ms), sender nick, text, and whether this device sent it. */
public final class ChatItem {
    public final long ts;
    public final String nick;
    public final String text;
    public final boolean mine;

    public ChatItem(long ts, String nick, String text, boolean mine) {
        this.ts = ts;
        this.nick = nick;
        this.text = text;
        this.mine = mine;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChatItem)) return false;
        ChatItem o = (ChatItem) other;
        // Calls equals on nick and text directly, so both must be non-null, as hashCode also
        // requires.
        return ts == o.ts && mine == o.mine && nick.equals(o.nick) && text.equals(o.text);
    }

    @Override
    public int hashCode() {
        return ((Long.hashCode(ts) * 31 + nick.hashCode()) * 31 + text.hashCode()) * 31 + Boolean.hashCode(mine);
    }

    @Override
    public String toString() {
        return "ChatItem(ts=" + ts + ", nick=" + nick + ", text=" + text + ", mine=" + mine + ")";
    }
}
