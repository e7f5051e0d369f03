/*
 * Click handler for the player screen's controls, chosen by kind and acting on the activity's
 * player and fields. Kind 1 cycles the aspect mode and has the activity apply it. Kind 0 and any
 * other kind return at once when there is no player, and the track dialog also does so when the
 * subtitle list is empty. Every path returns Unit.
 */
package unnamed;

import android.app.AlertDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import space.garsatro.android.player.PlayerActivity;

/** PlayerActivity's control buttons: kind 0 restarts, kind 1 cycles the aspect mode, kind 2 opens the track dialog. */
public final class ControlClickListener implements Function0 {
    public final PlayerActivity activity;
    public final byte kind;

    public ControlClickListener(PlayerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        PlayerActivity a = activity;
        switch (kind) {
            case 0: {
                PlaybackPlayer player = a.player;
                if (player == null) break;
                // After an error the player is idle and loads again; otherwise playback starts over.
                if (player.getPlaybackState() == 1) player.prepare();
                else player.seekTo(0L);
                player.setPlayWhenReady(true);
                break;
            }
            case 1: {
                AspectMode[] modes = AspectMode.values();
                // Wraps to the first mode after the last one: with three modes, ordinal 2 gives
                // (2+1)%3 = 0.
                a.aspectMode = modes[(a.aspectMode.ordinal() + 1) % modes.length];
                a.applyAspectMode();
                break;
            }
            default: {
                PlaybackPlayer player = a.player;
                List tracks = a.subtitleTracks;
                if (player == null || tracks.isEmpty()) break;
                String[] labels = new String[tracks.size()];
                int checked = -1;
                for (int i = 0; i < labels.length; i++) {
                    TrackOption option = (TrackOption) tracks.get(i);
                    labels[i] = option.label;
                    // Only the first selected track is checked; when none is selected, checked
                    // stays -1 and no item starts checked.
                    if (option.selected && checked < 0) checked = i;
                }
                // A dialog still open is dismissed first, so the activity's field holds the only
                // track dialog.
                if (a.dialog != null) a.dialog.dismiss();
                CharSequence title = a.extraButton != null ? a.extraButton.getText() : null;
                a.dialog = new AlertDialog.Builder(a)
                        .setTitle(title)
                        .setSingleChoiceItems(labels, checked, new TrackSelectListener(player, a))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
