package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * NEW (not a first-commit file; waits here for TaskDispatcher). media3's NetworkTypeObserver.Receiver
 * (renamed, a kind class): kind 1 reads the network type again on the observer's executor
 * (TaskDispatcher 18) when connectivity changes.
 */
public final class BroadcastHandler extends BroadcastReceiver {
    public final Object target;
    public final byte kind;

    public BroadcastHandler(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 1:
                ((NetworkStateWatcher) target).executor.execute(new TaskDispatcher(this, context, (byte) 18));
                break;
            default:
                throw new IllegalStateException("BroadcastHandler kind " + kind);
        }
    }
}
