/*
 * A broadcast receiver that ignores every action except AUDIO_BECOMING_NOISY and hands the
 * reaction to a player-thread dispatcher.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class NoisyAudioReceiver extends BroadcastReceiver {
    public final PlaybackController controller;
    public final PlayerThreadDispatcher dispatcher;
    public final AudioState callback;

    public NoisyAudioReceiver(PlaybackController controller, PlayerThreadDispatcher dispatcher, AudioState callback) {
        this.controller = controller;
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!"android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            return;
        }
        // The task wraps this receiver with selector 8, so the reaction runs through the
        // dispatcher instead of inside onReceive.
        TaskRunnable task = new TaskRunnable(this, (byte) 8);
        this.dispatcher.dispatch(task);
    }
}
