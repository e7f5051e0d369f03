package unnamed;

import java.util.List;

/** What the Room tab shows: state, nick, room word, host role, key generation, members, chat and the last status line. */
public final class RoomUiState {
    public final RoomState state;
    public final String nick;
    public final String title;
    public final boolean isHost;
    public final long epoch;
    public final boolean rotated;
    public final List members;
    public final List chat;
    public final String status;
    public final String roomId;

    public RoomUiState(RoomState state, String nick, String title, boolean isHost, long epoch, boolean rotated, List members, List chat, String status, String roomId) {
        this.state = state;
        this.nick = nick;
        this.title = title;
        this.isHost = isHost;
        this.epoch = epoch;
        this.rotated = rotated;
        this.members = members;
        this.chat = chat;
        this.status = status;
        this.roomId = roomId;
    }

    /**
     * copy(chat = ..., status = ...): a mask bit set keeps that field of the state (bit 7 chat,
     * bit 8 status); every other field is always kept.
     */
    public static RoomUiState copy(RoomUiState state, List chat, String status, int mask) {
        return new RoomUiState(state.state, state.nick, state.title, state.isHost, state.epoch, state.rotated, state.members,
                (mask & 0x80) != 0 ? state.chat : chat, (mask & 0x100) != 0 ? state.status : status, state.roomId);
    }

    @Override
    public String toString() {
        return "RoomUiState(state=" + state + ", nick=" + nick + ", title=" + title + ", isHost=" + isHost + ", epoch=" + epoch
                + ", rotated=" + rotated + ", members=" + members + ", chat=" + chat + ", status=" + status + ", roomId=" + roomId + ")";
    }
}
