/*
 * Handles the compatibility player's buttons. Each tap reads the activity's current player or
 * opens its track picker, so a handler holds no state beyond its kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.videolan.libvlc.MediaPlayer;

import space.garsatro.android.player.CompatPlayerActivity;

/** The compatibility player's buttons: kind 0 plays or pauses, kind 1 picks the audio track, kind 2 the subtitles. */
public final class PlayerAction implements Function0 {
    public final CompatPlayerActivity activity;
    public final byte kind;

    public PlayerAction(CompatPlayerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MediaPlayer player = activity.mediaPlayer;
                // With a null player, the tap does nothing.
                if (player == null) break;
                // The player is asked whether it is playing right now, so the button keeps no
                // toggle state of its own.
                if (player.isPlaying()) player.pause();
                else player.play();
                break;
            }
            case 1:
                activity.showTrackPicker(1);
                break;
            // Any kind other than 0 or 1 opens the subtitle picker, which is picker 2.
            default:
                activity.showTrackPicker(2);
                break;
        }
        return Unit.INSTANCE;
    }
}
