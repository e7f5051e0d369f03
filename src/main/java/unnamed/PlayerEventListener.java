package unnamed;

import org.videolan.libvlc.MediaPlayer;

import space.garsatro.android.player.CompatPlayerActivity;

/** Kind 3: hands each libVLC player event to the compatibility player (TaskDispatcher kind 9). */
public final class PlayerEventListener implements MediaPlayer.EventListener {
    public final CompatPlayerActivity activity;
    public final byte kind;

    public PlayerEventListener(CompatPlayerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onEvent(MediaPlayer.Event event) {
        new TaskDispatcher(activity, event, (byte) 9).run();
    }
}
