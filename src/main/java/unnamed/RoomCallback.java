package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * NEW (not a first-commit file; waits here for RoomController). The signer lambdas RoomController
 * and RoomWorker hand to RoomClient, one kind per call site: each signs the request bytes with the
 * room identity's Ed25519 seed.
 */
public final class RoomCallback implements Function1 {
    public final RoomController room;
    public final byte kind;

    public RoomCallback(RoomController room, byte kind) {
        this.room = room;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object message) {
        switch (this.kind) {
            case 1:  // openRoom's claim
            case 2:  // sendJoin
            case 3:  // onJoinRequest's key delivery
            case 5:  // ResumableTask 17's send to the peers
            case 6:  // broadcast (TaskDispatcher 19)
            case 7:  // drain
            case 8:  // periodic announce
            case 9:  // probeHost's claim
            case 10: // first-contact announce
            case 11: // checkHostLive's claim
                return this.room.identity.sign((byte[]) message);
            default:
                throw new IllegalStateException("RoomCallback kind " + this.kind);
        }
    }
}
