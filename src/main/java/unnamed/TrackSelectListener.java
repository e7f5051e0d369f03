/*
 * Handles a click in the subtitle dialog. It looks up the chosen TrackOption in the activity's
 * subtitleTracks and finds the group that option names among the player's current tracks. It then
 * sets selection parameters with an override for that group and track index, and dismisses the
 * activity's dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import space.garsatro.android.player.PlayerActivity;

public final class TrackSelectListener implements DialogInterface.OnClickListener {
    public final PlayerActivity activity;
    public final PlaybackPlayer host;

    public TrackSelectListener(PlaybackPlayer stateOwner, PlayerActivity playerActivity) {
        this.activity = playerActivity;
        this.host = stateOwner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PlayerActivity playerActivity = this.activity;
        // When no option comes back for this position, the click does nothing and the dialog stays
        // open.
        TrackOption trackOption = (TrackOption) CollectionOps.getOrNull(playerActivity.subtitleTracks, i);
        if (trackOption != null) {
            PlaybackPlayer stateOwner = this.host;
            ImmutableList trackGroups = stateOwner.getTracks().groups;
            trackGroups.getClass();
            // The option's group index is checked against the tracks as they are now, so if that
            // group no longer exists nothing is applied and the dialog stays open.
            TrackGroupHolder trackGroupHolder = (TrackGroupHolder) CollectionOps.getOrNull(trackGroups, trackOption.groupIndex);
            if (trackGroupHolder != null) {
                TrackParams params = (TrackParams) stateOwner.getTrackSelectionParameters();
                // Built from the player's current parameters and then given one override for the
                // chosen group and track index.
                TrackParamsBuilder trackpar = new TrackParamsBuilder(params);
                trackpar.addOverride(new TrackOverride(trackGroupHolder.group, ImmutableList.of(trackOption.trackIndex)));
                stateOwner.setTrackSelectionParameters(trackpar.build());
                // The dialog is dismissed only after the new parameters are set, and only if the
                // activity still holds one.
                Dialog dialog = playerActivity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }
}
