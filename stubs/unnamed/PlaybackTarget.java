// Stand-in for the renamed player-side target a ForwardTask posts to: its handler takes an opcode and a payload.
package unnamed;

import java.io.Serializable;

public class PlaybackTarget {
    public Handler handler;

    /** Takes one forwarded message. */
    public interface Handler {
        void handle(byte opcode, Serializable payload);
    }
}
