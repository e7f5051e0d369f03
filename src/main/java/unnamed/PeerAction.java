package unnamed;

import android.util.Log;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * NEW (not a first-commit file; waits here for RoomController). Room passes aimed at one peer; the
 * kind picks the pass.
 */
public final class PeerAction implements Function0 {
    public final RoomController room;
    public final String peerId;
    public final byte kind;

    public PeerAction(RoomController room, String peerId, byte kind) {
        this.room = room;
        this.peerId = peerId;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 26: {
                // A join after a key rotation from a peer that was not a member: it gets an Error
                // message (shown as a system line on its side) instead of the key.
                RoomController room = this.room;
                try {
                    JSONObject refusal = new JSONObject().put("Error", new JSONObject()
                            .put("message", "This room's key was rotated — it is closed to newcomers."));
                    room.roomClient.send(room.identity.id, room.identity.idBase64, new RoomCallback(room, (byte) 3),
                            Collections.singletonList(new SizeEntry(this.peerId, refusal)));
                } catch (Exception e) {
                    Log.w("OhRoom", "room pass failed: " + e.getMessage(), e);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("PeerAction kind " + this.kind);
        }
    }
}
