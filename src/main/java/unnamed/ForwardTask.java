/*
 * A Runnable that hands an opcode and a serializable payload to the handler of the PlaybackTarget
 * it was built with.
 */
package unnamed;

import java.io.Serializable;

public final class ForwardTask implements Runnable {
    public final PlaybackTarget target;
    public final byte opcode;
    public final Serializable payload;

    public ForwardTask(PlaybackTarget target, int opcode, Serializable payload) {
        this.target = target;
        // Narrowing to a byte keeps only the low eight bits, so opcode 257 is stored as 1.
        this.opcode = (byte) opcode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Serializable serializable = this.payload;
        this.target.handler.handle(this.opcode, serializable);
    }
}
